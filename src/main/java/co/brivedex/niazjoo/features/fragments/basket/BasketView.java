/*
 * Callbacks the presenter drives for loading, content, a basket result and two kinds of error;
 * setPresenter comes from ResultCallback.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface BasketView extends ResultCallback<BasketPresenter> {

    void showBasket(Cart cart);

    void showErrorMessage(String serverErrorMsg);
    void showServerError();
    void showContent();

    void showLoading();
}
