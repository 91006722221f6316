/*
 * Setters for an OtpCodeWithRegister that forward each value to OtpCodeInjector. The fields are
 * declared on OtpCode, and the package-private ones can't be reached from this package.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCodeInjector;

import retrofit2.Retrofit;

/**
 * Static setters that fill the injected fields OtpCodeWithRegister has from OtpCode.
 */
public final class OtpCodeWithRegisterInjector {

    public static void setApiInterface(OtpCodeWithRegister target, ApiInterface apiInterface) {
        // This works because OtpCodeWithRegister is an OtpCode, so the value lands on the
        // inherited field.
        OtpCodeInjector.setApiInterface(target, apiInterface);
    }

    public static void setCurrencyProvider(OtpCodeWithRegister target, CurrencyProvider currencyProvider) {
        OtpCodeInjector.setCurrencyProvider(target, currencyProvider);
    }

    /**
     * The retrofit field is package-private in OtpCode, so forwarding through OtpCodeInjector is
     * the only way to set it from here.
     */
    public static void setRetrofit(OtpCodeWithRegister target, Retrofit retrofit) {
        OtpCodeInjector.setRetrofit(target, retrofit);
    }
}
