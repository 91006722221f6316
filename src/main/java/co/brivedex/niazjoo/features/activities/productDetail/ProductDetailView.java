/*
 * Callbacks the presenter drives on the main thread: one result method per request, paired show
 * and hide loading calls for favorites, market submit and detail load, and message or error
 * display.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

/**
 * view interface use display data
 */
public interface ProductDetailView extends ResultCallback<ProductDetailPresenter> {

    void onFavoriteProductAdded(ProductBookmarkResponse data);

    void onFavoriteMarketAdded(FavoriteMarketResponse data);

    void showProductDetail(ProductResponse data);

    void showFavoriteLoading();

    void hideFavoriteLoading();

    void showSubmitLoading();

    void hideSubmitLoading();

    void showMessage(String message);

    void showError();

    void showDetailLoading();

    void hideDetailLoading();
}
