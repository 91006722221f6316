/*
 * Callbacks the presenter drives on this screen; ResultCallback supplies setPresenter, which the
 * presenter calls on itself in its constructor.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;

import co.brivedex.niazjoo.mvp.ResultCallback;

public interface FavoriteProductView extends ResultCallback<FavoriteProductPresenter> {

    void showProducts(ProductAdvanceSearch productAdvanceSearch);

    void showMessage(String msg);

    void showServerError();

    void hideLoading();

    void showLoading();

}
