package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.mvp.ResultCallback;

import com.google.android.gms.maps.model.LatLng;

/**
 * The presenter is handed to the view through setPresenter. onLocationChanged accepts null and then
 * only moves the camera to the default location.
 */
public interface ShopAroundMapView extends ResultCallback<ShopAroundMapPresenter> {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showServerError();
    void onLocationChanged(LatLng location);
    void showMarkets(MarketAdvanceSearch marketItems);

}
