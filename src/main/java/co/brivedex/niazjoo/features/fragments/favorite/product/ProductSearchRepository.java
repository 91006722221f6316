package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import f.c.l_2;

/**
 * Source of the product search results.
 */
public interface ProductSearchRepository {
    /**
     * Returns the product search result for the given request filters.
     */
    l_2<ProductAdvanceSearch> fetchProductSearch(ProductListRequest productListRequest);
}
