/*
 * Callbacks the fragment implements for the presenter: showMarkets receives each page,
 * onFavoriteToggled the toggle response, and the rest show messages, errors and the progress bar.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface SubCategoryView extends ResultCallback<SubCategoryPresenter> {
    void showMarkets(MarketAdvanceSearch market);

    void onFavoriteToggled(FavoriteMarketResponse productResponse);

    void showMessage(String text);

    void showServerError();

    void hideLoading();

    void showLoading();
}
