/*
 * Callbacks through which results reach the home screen: three market rows, three product rows and
 * the slider, plus progress, message and server-error signals. HomeFragment implements it and,
 * inside most of these row callbacks, requests the next row.
 */
package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.mvp.ResultCallback;
import co.brivedex.niazjoo.data.slider.SliderResponse;

public interface HomeView extends ResultCallback<HomePresenter> {

    void showNewShops(MarketAdvanceSearch markets);

    void showBigSaleShops(MarketAdvanceSearch markets);

    void showAppSuggestions(MarketAdvanceSearch markets);

    void showNewSells(ProductAdvanceSearch products);

    void showSpecialSells(ProductAdvanceSearch products);

    void showTopSells(ProductAdvanceSearch products);

    void showMessage(String msg);

    void showServerError();

    void hideProgress();

    void showProgress();

    void showSliders(SliderResponse banners);

}
