/*
 * Callbacks the presenter uses to drive the screen: loading indicator, errors and messages, and
 * delivery of the list and add results; setPresenter comes from ResultCallback.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface FavoriteView extends ResultCallback<FavoritePresenter> {
    void showServerError();

    void hideLoading();

    void showLoading();

    void onMarketAdded(FavoriteMarketResponse response);

    void showMessage(String message);

    void showFavorites(Favorite favorite);
}
