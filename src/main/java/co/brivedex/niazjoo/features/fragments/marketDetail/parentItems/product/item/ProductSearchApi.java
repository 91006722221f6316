/*
 * Data source for the product presenter: one filtered, paged product request in, an observable
 * search result out.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public interface ProductSearchApi {


    Observable<ProductAdvanceSearch> fetchProducts(ProductListRequest productListRequest);

}
