/*
 * Lazily created singleton that forwards both MarketDataSource calls unchanged to ApiInterface and
 * returns its Observables.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public class MarketRemoteDataSource implements MarketDataSource {

    private static MarketRemoteDataSource instance;
    private static ApiInterface apiInterface;

    private MarketRemoteDataSource() {
    }

    public static MarketRemoteDataSource getInstance(ApiInterface apiInterface) {
        // Only the first call stores its ApiInterface; later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            MarketRemoteDataSource.apiInterface = apiInterface;
            instance = new MarketRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Observable<FavoriteMarketResponse> addFavoriteMarket(int id) {
        return apiInterface.addFavoriteMarket(id);
    }

    @Override
    public Observable<MarketAdvanceSearch> getAdvanceMarkets(ProductListRequest productListRequest) {
        return apiInterface.getAdvanceMarkets(productListRequest);
    }
}
