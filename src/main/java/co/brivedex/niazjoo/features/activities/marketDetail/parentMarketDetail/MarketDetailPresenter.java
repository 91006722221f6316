/*
 * Presenter contract: the loading lifecycle plus one favorite toggle by market id.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface MarketDetailPresenter extends LoadingCallback {
    void toggleFavorite(int id);
}
