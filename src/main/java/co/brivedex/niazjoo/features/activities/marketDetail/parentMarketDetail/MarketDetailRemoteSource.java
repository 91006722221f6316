package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import f.c.l_2;

/**
 * Remote call that toggles a market's favorite state; id is the market id.
 */
public interface MarketDetailRemoteSource {
    l_2<FavoriteMarketResponse> toggleFavorite(int id);
}
