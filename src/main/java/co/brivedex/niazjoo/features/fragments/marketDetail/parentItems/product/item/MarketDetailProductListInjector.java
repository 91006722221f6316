/*
 * Static setters that write dependencies straight into a MarketDetailProductListFragment's fields,
 * one setter per field, so an injection component can fill a fragment it did not construct. Each
 * method only assigns and checks nothing, so passing null leaves the matching field null.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class MarketDetailProductListInjector {
    public static void setDatabase(MarketDetailProductListFragment fragment, AppDatabase appDatabase) {
        fragment.appDatabase = appDatabase;
    }

    public static void setRequestManager(MarketDetailProductListFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void setApiInterface(MarketDetailProductListFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }

    /**
     * The CurrencyProvider argument is stored in the fragment's dataSelection field.
     */
    public static void setRepository(MarketDetailProductListFragment instance, CurrencyProvider repository) {
        instance.dataSelection = repository;
    }
}
