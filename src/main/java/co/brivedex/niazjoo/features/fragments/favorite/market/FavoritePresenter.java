/*
 * Presenter contract: add a market to favorites and load the list, plus inherited lifecycle hooks.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface FavoritePresenter extends LoadingCallback {
    void addToFavorites(int market_id);

    void loadFavorites();

}
