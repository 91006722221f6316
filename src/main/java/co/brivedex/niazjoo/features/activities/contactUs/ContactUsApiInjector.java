package co.brivedex.niazjoo.features.activities.contactUs;

import co.brivedex.niazjoo.Injection.ApiInterface;

/**
 * Writes the ApiInterface into the activity's package-private field.
 */
public final class ContactUsApiInjector {
    public static void injectApi(ContactUsActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
