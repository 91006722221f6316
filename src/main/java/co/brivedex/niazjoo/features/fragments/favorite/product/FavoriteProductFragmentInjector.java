/*
 * Static helpers that each assign one dependency straight into a FavoriteProductFragment field.
 * This works because those fields are package-private and this class shares the fragment's
 * package.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class FavoriteProductFragmentInjector {

    public static void injectAppDatabase(FavoriteProductFragment fragment, AppDatabase appDatabase) {
        fragment.appDatabase = appDatabase;

    }

    public static void injectRequestManager(FavoriteProductFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    /**
     * The fragment reads apiInterface right after its injection call to build the repository, so
     * it must be non-null by then.
     */
    public static void injectApiInterface(FavoriteProductFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }


    public static void injectMarketStore(FavoriteProductFragment fragment, CurrencyProvider marketStore) {
        fragment.marketStore = marketStore;
    }

}
