/*
 * Source of product search results, returned as an Observable for one request.
 */
package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public interface ProductSearchService {
    Observable<ProductAdvanceSearch> searchProducts(ProductListRequest request);
}
