/*
 * Single shared remote source that forwards favorite toggles to the API interface; the presenter
 * subscribes to the Observable it returns.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public class ApiMarketDetailRemoteSource implements MarketDetailRemoteSource {

    private static ApiMarketDetailRemoteSource instance;
    private static ApiInterface apiService;

    private ApiMarketDetailRemoteSource() {

    }

    /**
     * Only the first call stores apiService and builds the instance; later calls ignore their
     * argument and return that same instance.
     */
    public static ApiMarketDetailRemoteSource getInstance(ApiInterface apiService) {
        if (instance == null) {
            ApiMarketDetailRemoteSource.apiService = apiService;
            instance = new ApiMarketDetailRemoteSource();
        }
        return instance;

    }

    @Override
    public Observable<FavoriteMarketResponse> toggleFavorite(int id) {
        return apiService.addFavoriteMarket(id);
    }

}
