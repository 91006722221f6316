/*
 * Contract for the address edit screen's presenter: saving a new address, updating an existing
 * one, and fetching the current location.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import co.brivedex.niazjoo.Models.address.AddressRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface AddressEditPresenter extends LoadingCallback {

    void addNewAddress(AddressRequest addNewAddressRequest);

    void editAddress(AddressRequest addNewAddressRequest);

    void requestLocation();
}
