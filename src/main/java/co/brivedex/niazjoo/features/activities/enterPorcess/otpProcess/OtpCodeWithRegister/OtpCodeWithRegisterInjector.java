package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import retrofit2.Retrofit;

/**
 * Static setters that fill OtpCodeWithRegister's package-private injected fields.
 */
public final class OtpCodeWithRegisterInjector {

    public static void setApiInterface(OtpCodeWithRegister target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(OtpCodeWithRegister target, CurrencyProvider currencyProvider) {
        target.currencyProvider = currencyProvider;
    }

    public static void setRetrofit(OtpCodeWithRegister target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
