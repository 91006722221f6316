/*
 * Presenter contract for the address list: loading the list and deleting an address by id.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ManageAddressPresenter extends LoadingCallback {

    void getAddressList();

    void deleteAddress(int id);
}
