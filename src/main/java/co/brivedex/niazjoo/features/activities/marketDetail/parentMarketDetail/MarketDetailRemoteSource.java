/*
 * Source of favorite toggle calls: one request per market id, answered as an Observable response.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public interface MarketDetailRemoteSource {
    Observable<FavoriteMarketResponse> toggleFavorite(int id);
}
