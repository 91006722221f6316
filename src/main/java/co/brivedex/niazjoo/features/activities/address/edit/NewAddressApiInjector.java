/*
 * Assigns the API client to NewAddressActivity's package-visible field from outside the activity.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class NewAddressApiInjector {
    public static void setApi(NewAddressActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
