/*
 * Declares the one data-source call that turns a product list request into an observable search
 * response.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public interface ProductSearchRepository {

    Observable<ProductAdvanceSearch> searchProducts(ProductListRequest requestBody);

}
