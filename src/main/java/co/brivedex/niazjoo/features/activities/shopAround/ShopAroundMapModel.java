/*
 * Serves market searches through one lazily created instance, which hands each request straight to
 * the ApiInterface held in a static field.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public class ShopAroundMapModel implements MarketSearchService {

    private static ShopAroundMapModel instance;
    private static ApiInterface apiInterface;

    private ShopAroundMapModel() {
    }

    public static ShopAroundMapModel getInstance(ApiInterface api) {
        if (instance == null) {
            // Only the first call's api is kept; later calls get the existing instance and their
            // argument is ignored.
            apiInterface = api;
            instance = new ShopAroundMapModel();
        }
        return instance;
    }

    @Override
    public Observable<MarketAdvanceSearch> searchMarkets(ProductListRequest request) {
        // The Observable is returned unsubscribed; the caller picks its threads and subscribes.
        return apiInterface.getAdvanceMarkets(request);
    }
}
