/*
 * Static setters that write the API interface and the CurrencyProvider into LoginActivity's
 * package-visible fields, ahead of readIntent building the presenter.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class LoginInjector {



    public static void setApiInterface(LoginActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setAuthRepository(LoginActivity target, CurrencyProvider authRepository) {
        target.authRepository = authRepository;
    }

}
