/*
 * Gson model: a BaseResponse subclass whose results object carries one int, market_is_favorite.
 * There are no setters because Gson fills the private fields reflectively. A missing key leaves
 * results null or market_is_favorite at 0.
 */
package co.brivedex.niazjoo.Models.product;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteMarketResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private MarketFavorite results;

    public MarketFavorite getResults() {
        return results;
    }

    public static class MarketFavorite {

        @SerializedName("market_is_favorite")
        @Expose
        private int market_is_favorite;

        public int getMarket_is_favorite() {
            return market_is_favorite;
        }
    }
}
