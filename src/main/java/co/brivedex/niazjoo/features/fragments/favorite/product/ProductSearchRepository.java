package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

/**
 * Source of the product search results.
 */
public interface ProductSearchRepository {
    /**
     * Returns the search results for one request as an Observable; callers choose the schedulers
     * and subscribe themselves, as the presenter does.
     */
    Observable<ProductAdvanceSearch> fetchProductSearch(ProductListRequest productListRequest);
}
