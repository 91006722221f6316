package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

/**
 * Each call returns an Observable for a single request. The fragment gets the results through
 * SubCategoryView.
 */
public interface SubCategoryInteractor {

    /**
     * Takes the market id, not its list position. The new state comes back in the response.
     */
    Observable<FavoriteMarketResponse> toggleFavorite(int marketId);

    /**
     * One request object carries the filters and, when set, the page, sort or location.
     */
    Observable<MarketAdvanceSearch> searchMarkets(ProductListRequest productListRequest);


}
