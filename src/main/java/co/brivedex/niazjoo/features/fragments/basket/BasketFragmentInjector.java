/*
 * Static setters that store the injected database, Glide request manager, API interface and
 * currency formatter in the fragment's package-private fields. The API interface must be in place
 * before injectDependencies builds the presenter.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class BasketFragmentInjector {

    public static void setDatabase(BasketFragment instance, AppDatabase database) {
        instance.database = database;
    }

    public static void setRequestManager(BasketFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    /**
     * The data source singleton captures this value on its first creation and keeps it afterward.
     */
    public static void setApiService(BasketFragment instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }

    public static void setCurrencyProvider(BasketFragment instance, CurrencyProvider priceFormatter) {
        instance.priceFormatter = priceFormatter;
    }
}
