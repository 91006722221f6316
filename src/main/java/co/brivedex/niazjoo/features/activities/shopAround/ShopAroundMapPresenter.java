/*
 * Presenter contract for the map screen: request markets for a request and react once the map has
 * loaded.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ShopAroundMapPresenter extends LoadingCallback {
    void requestMarkets(ProductListRequest request);

    void onMapLoaded();

}
