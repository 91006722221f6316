/*
 * Assigns the API client to OrderListParentActivity's package-level field, which readIntent then
 * uses to build the repository.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class OrderListInjector {

    public static void injectApiInterface(OrderListParentActivity activity,
                                          ApiInterface api) {
        activity.apiInterface = api;
    }

}
