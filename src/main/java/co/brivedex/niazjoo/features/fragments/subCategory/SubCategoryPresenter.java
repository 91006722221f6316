/*
 * The fragment calls setFavorite after a favorite tap and loadMarkets for each page or nearby
 * search.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface SubCategoryPresenter extends LoadingCallback {

    void setFavorite(int marketId);

    void loadMarkets(ProductListRequest productListRequest);
}
