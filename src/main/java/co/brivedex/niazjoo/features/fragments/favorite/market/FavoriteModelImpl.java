/*
 * Process-wide singleton that forwards both favorites requests unchanged to the stored API
 * interface.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public class FavoriteModelImpl implements FavoriteModel {
    private static FavoriteModelImpl instance = null;
    /**
     * Static, so it is shared by every caller of getInstance.
     */
    private static ApiInterface apiInterface;

    private FavoriteModelImpl() {
    }

    /**
     * Only the first call stores retrofitInterface; later calls return the existing instance and
     * ignore their argument, so every request uses the interface from that first call.
     */
    public static FavoriteModelImpl getInstance(ApiInterface retrofitInterface) {
        if (instance == null) {
            apiInterface = retrofitInterface;
            instance = new FavoriteModelImpl();
        }
        return instance;
    }
    @Override
    public Observable<FavoriteMarketResponse> addFavoriteMarket(int market_id) {
        return apiInterface.addFavoriteMarket(market_id);
    }

    @Override
    public Observable<Favorite> getFavoriteList() {
        return apiInterface.getFavoriteList();
    }

}
