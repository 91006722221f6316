/*
 * Presenter contract: loadProducts plus the lifecycle calls inherited from LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ProductPresenter extends LoadingCallback {

    void loadProducts(ProductListRequest request);

}
