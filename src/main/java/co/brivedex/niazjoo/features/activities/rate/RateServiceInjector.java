/*
 * Static setters that place the Glide request manager, API interface and currency provider into
 * the activity's package-visible fields. Code outside the class, such as an injection component,
 * can then fill them, which is why those fields are not private.
 */
package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class RateServiceInjector {

    public static void injectImageLoader(RateServiceActivity activity, RequestManager glideRequestManager) {
        activity.imageLoader = glideRequestManager;
    }

    public static void injectApi(RateServiceActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void injectCurrency(RateServiceActivity activity, CurrencyProvider currencyProvider) {
        activity.currencyHelper = currencyProvider;
    }

}
