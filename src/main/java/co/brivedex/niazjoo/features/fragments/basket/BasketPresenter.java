/*
 * Presenter contract: one basket load call, plus the start and finish hooks inherited from
 * LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Models.product.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface BasketPresenter extends LoadingCallback {
    void loadBasket(ProductListRequest productListRequest);
}
