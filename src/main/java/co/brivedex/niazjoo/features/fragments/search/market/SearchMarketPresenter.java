/*
 * Presenter side of market search: it runs a paged search request and toggles a market's favorite
 * state, and takes its lifecycle calls from LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface SearchMarketPresenter extends LoadingCallback {
    void searchMarkets(ProductListRequest productListRequest);

    void addFavorite(int productId);
}
