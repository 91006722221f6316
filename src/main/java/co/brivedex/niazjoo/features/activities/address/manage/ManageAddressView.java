/*
 * Callbacks the list presenter uses to update the screen: refresh and list loading states, address
 * results, delete outcomes, messages and server errors.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ManageAddressView extends ResultCallback<ManageAddressPresenter> {

    void showMessage(String massage);

    void hideListLoading();

    void showServerError();

    void hideLoading();

    void showLoading();

    void showAddresses(Address apiResponse);

    void showDeleteResult(String msg, boolean deleted);

    void showListLoading();
}
