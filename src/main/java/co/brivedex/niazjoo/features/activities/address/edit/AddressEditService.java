/*
 * Data source contract for the edit screen: each method returns an Observable that delivers the
 * server's Address response.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.address.AddressRequest;

import io.reactivex.Observable;

public interface AddressEditService {
    Observable<Address> postNewAddress(AddressRequest addressRequest);

    Observable<Address> postEditAddress(AddressRequest addressRequest);
}
