/*
 * Assigns SplashScreen's package-private dependency fields. readIntent builds the presenter from
 * them, so they must be set before that.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class SplashScreenInjector {

    public static void injectApiInterface(SplashScreen target, ApiInterface value) {
        target.apiInterface = value;
    }

    public static void injectUserSession(SplashScreen target, CurrencyProvider value) {
        target.userSession = value;
    }
}
