package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import f.c.l_2;

/**
 * Each call returns an l_2 stream for a single request. The fragment gets the results through
 * SubCategoryView.
 */
public interface SubCategoryInteractor {

    /**
     * Takes the market id, not its list position. The new state comes back in the response.
     */
    l_2<FavoriteMarketResponse> toggleFavorite(int marketId);

    /**
     * One request object carries the filters and, when set, the page, sort or location.
     */
    l_2<MarketAdvanceSearch> searchMarkets(ProductListRequest productListRequest);


}
