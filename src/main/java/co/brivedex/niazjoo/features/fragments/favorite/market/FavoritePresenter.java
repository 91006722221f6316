package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.common.mvp.BasePresenter;

/**
 * Favorites are loaded and added by market id; results come back through FavoriteView.
 */
public interface FavoritePresenter extends BasePresenter {
    void addToFavorites(int market_id);

    void loadFavorites();

}
