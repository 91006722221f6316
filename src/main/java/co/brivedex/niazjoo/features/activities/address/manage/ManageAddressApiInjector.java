/*
 * Assigns the API client to ManageAddressActivity's package-visible field from outside the
 * activity.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class ManageAddressApiInjector {
    public static void setApi(ManageAddressActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
