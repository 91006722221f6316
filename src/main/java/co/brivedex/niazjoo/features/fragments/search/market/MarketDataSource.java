/*
 * Contract for the two market calls the search screen makes: adding a market to favorites by id
 * and fetching a page of advanced search results.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public interface MarketDataSource {
    Observable<FavoriteMarketResponse> addFavoriteMarket(int id);

    Observable<MarketAdvanceSearch> getAdvanceMarkets(ProductListRequest productListRequest);
}
