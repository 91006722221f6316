/*
 * Callbacks the edit presenter uses to drive the screen: loading state, save outcome, server
 * errors, messages and the map position to show.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.mvp.ResultCallback;

import com.google.android.gms.maps.model.LatLng;

public interface AddressEditView extends ResultCallback<AddressEditPresenter> {

    void showAddressSaved(Address address);

    void showMessage(String message);

    void showServerError();

    void showLoading();

    void hideLoading();

    void showCurrentLocation(LatLng latLng);
}
