/*
 * Assigns OtpCode's three non-private injected fields from outside the class. It sits in the same
 * package, so it can reach the package-private currencyProvider and retrofit.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import retrofit2.Retrofit;

/**
 * Static setters that fill OtpCode's injected fields.
 */
public final class OtpCodeInjector {

    /**
     * OtpCodeWithRegisterInjector routes through this setter as well.
     */
    public static void setApiInterface(OtpCode target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(OtpCode target, CurrencyProvider currencyProvider) {
        target.currencyProvider = currencyProvider;
    }

    public static void setRetrofit(OtpCode target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
