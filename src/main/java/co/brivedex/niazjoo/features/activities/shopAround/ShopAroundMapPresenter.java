package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ShopAroundMapPresenter extends LoadingCallback {
    /**
     * The activity calls this only with a non-null location.
     */
    void requestMarkets(ProductListRequest request);

    /**
     * Called from the map's loaded callback, and only while googleMap is set.
     */
    void onMapLoaded();

    /**
     * Called on every resume; once the map has loaded it reads the location again.
     */
    void subscribe();

    /**
     * Called when the screen is released; drops the running requests.
     */
    void unsubscribe();

}
