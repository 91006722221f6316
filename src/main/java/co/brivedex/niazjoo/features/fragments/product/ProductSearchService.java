package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import f.c.l_2;

/**
 * Source of product pages; the presenter subscribes to the returned stream.
 */
public interface ProductSearchService {
    l_2<ProductAdvanceSearch> searchProducts(ProductListRequest request);
}
