/*
 * Requests the home screen's data: the slider and six row searches, each taking a
 * ProductListRequest. HomeFragment calls getSlider and loadTopSells on refresh, and the other
 * methods from its result callbacks.
 */
package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface HomePresenter extends LoadingCallback {

    void getSlider();

    void loadTopSells(ProductListRequest productListRequest);

    void loadNewShops(ProductListRequest productListRequest);

    void loadBigSaleShops(ProductListRequest productListRequest);

    void loadSpecialSells(ProductListRequest productListRequest);

    void loadAppSuggestions(ProductListRequest productListRequest);

    void loadNewSells(ProductListRequest productListRequest);

}
