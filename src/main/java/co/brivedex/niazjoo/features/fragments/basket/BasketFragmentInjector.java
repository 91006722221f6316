package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.currency.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * Assigns the fragment's package-private fields. They stay null until these run, and
 * injectDependencies relies on apiService being set.
 */
public final class BasketFragmentInjector {

    public static void setDatabase(BasketFragment instance, AppDatabase database) {
        instance.database = database;
    }

    public static void setRequestManager(BasketFragment instance, j_2 requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiService(BasketFragment instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }

    public static void setPriceFormatter(BasketFragment instance, CurrencyProvider priceFormatter) {
        instance.priceFormatter = priceFormatter;
    }
}
