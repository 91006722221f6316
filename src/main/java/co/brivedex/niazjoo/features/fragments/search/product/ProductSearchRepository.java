package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import f.c.l_2;

public interface ProductSearchRepository {

    /**
     * Returns the response for the single page described by requestBody.
     */
    l_2<ProductAdvanceSearch> searchProducts(ProductListRequest requestBody);

}
