/*
 * Callbacks SearchMarketFragment receives from the presenter: search results, favorite results,
 * server messages, errors, and loading start and end, plus setPresenter from ResultCallback.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface SearchMarketView extends ResultCallback<SearchMarketPresenter> {
    void showMessage(String message);
    void showServerError();
    void showLoading();
    void hideLoading();

    void onFavoriteChanged(FavoriteMarketResponse favoriteMarketResponse);

    void showMarkets(MarketAdvanceSearch marketAdvanceSearch);
}
