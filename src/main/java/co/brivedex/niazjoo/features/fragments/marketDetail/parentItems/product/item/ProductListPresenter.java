/*
 * Paged product-loading contract the list fragment calls; results return through ProductListView
 * and lifecycle hooks come from LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ProductListPresenter extends LoadingCallback {


    void loadProducts(ProductListRequest productListRequest);


}
