package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.utils.currency.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * Field setters for the component's inject call in readIntent. The fields are package-private so
 * that this class can assign them.
 */
public final class PaymentActivityInjector {

    public static void injectDatabase(PaymentActivity paymentActivity, AppDatabase database) {
        paymentActivity.database = database;
    }

    public static void injectRequestManager(PaymentActivity paymentActivity, j_2 requestManager) {
        paymentActivity.requestManager = requestManager;
    }

    public static void injectApiInterface(PaymentActivity paymentActivity, ApiInterface apiInterface) {
        paymentActivity.apiInterface = apiInterface;
    }

    public static void injectCurrencyProvider(PaymentActivity paymentActivity, CurrencyProvider currencyProvider) {
        paymentActivity.currencyProvider = currencyProvider;
    }
}
