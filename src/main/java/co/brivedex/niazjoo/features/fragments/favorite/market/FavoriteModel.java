/*
 * Data source contract: fetch the favorite market list, or add a market by id, each as an
 * Observable.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public interface FavoriteModel {
    Observable<Favorite> getFavoriteList();

    Observable<FavoriteMarketResponse> addFavoriteMarket(int market_id);
}
