package co.brivedex.niazjoo.features.activities.wallet;

import co.brivedex.niazjoo.Injection.ApiInterface;

/**
 * Writes the ApiInterface into the activity's package-private field.
 */
public final class WalletActivityInjector {
    public static void setApiInterface(WalletActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
