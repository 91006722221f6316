package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import f.c.l_2;

/**
 * Remote calls for this screen. Favorites are added by market id.
 */
public interface FavoriteModel {
    l_2<Favorite> getFavoriteList();

    l_2<FavoriteMarketResponse> addFavoriteMarket(int market_id);
}
