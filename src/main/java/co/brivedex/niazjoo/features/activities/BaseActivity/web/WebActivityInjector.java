/*
 * Copies an API interface into the activity's package-private apiInterface field from outside the
 * activity.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class WebActivityInjector {
    public static void injectApi(WebActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
