/*
 * Data source contract for the address list: fetching all addresses and deleting one by id, each
 * returned as an Observable.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.address.Address;

import io.reactivex.Observable;

public interface ManageAddressService {
    Observable<Address> getAddressList();

    Observable<BaseResponse> deleteAddress(int id);
}
