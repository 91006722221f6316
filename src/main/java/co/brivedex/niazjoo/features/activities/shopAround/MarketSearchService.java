/*
 * Declares one call that sends a product list request and emits the matching markets as an
 * Observable.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public interface MarketSearchService {
    Observable<MarketAdvanceSearch> searchMarkets(ProductListRequest request);
}
