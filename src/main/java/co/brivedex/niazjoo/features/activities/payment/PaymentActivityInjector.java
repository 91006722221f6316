/*
 * Static setters that write PaymentActivity's package-private dependency fields, letting injection
 * fill the activity without public setters on it.
 */
package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class PaymentActivityInjector {

    /**
     * Each setter writes one field directly; the presenter built in readIntent uses apiInterface
     * as it stands then.
     */
    public static void setDatabase(PaymentActivity paymentActivity, AppDatabase database) {
        paymentActivity.database = database;
    }

    public static void setRequestManager(PaymentActivity paymentActivity, RequestManager requestManager) {
        paymentActivity.requestManager = requestManager;
    }

    public static void setApiInterface(PaymentActivity paymentActivity, ApiInterface apiInterface) {
        paymentActivity.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(PaymentActivity paymentActivity, CurrencyProvider currencyProvider) {
        paymentActivity.currencyProvider = currencyProvider;
    }
}
