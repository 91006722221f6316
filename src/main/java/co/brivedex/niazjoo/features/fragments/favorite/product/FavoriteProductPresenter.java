/*
 * Presenter contract for this screen: the loading lifecycle from LoadingCallback plus one fetch
 * that takes a full request.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface FavoriteProductPresenter extends LoadingCallback {

    void fetchProducts(ProductListRequest productListRequest);
}
