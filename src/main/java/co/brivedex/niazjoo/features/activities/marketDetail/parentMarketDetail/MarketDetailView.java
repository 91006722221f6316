/*
 * Callbacks the presenter uses to report a favorite toggle: success with the server response,
 * failure, or a plain message. ResultCallback supplies setPresenter.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface MarketDetailView extends ResultCallback<MarketDetailPresenter> {
    void showMessage(String message);
    void onFavoriteError();
    void onFavoriteSuccess(FavoriteMarketResponse message);
}
