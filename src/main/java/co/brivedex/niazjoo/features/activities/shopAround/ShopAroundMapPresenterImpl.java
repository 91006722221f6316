package co.brivedex.niazjoo.features.activities.shopAround;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the shops-around map. On every resume, and again once the map has loaded, it reads the
 * last known location and hands it to the view, which then asks for the markets near it.
 */
public class ShopAroundMapPresenterImpl implements ShopAroundMapPresenter {

    private final Activity activity;
    private final ShopAroundMapView view;
    private final MarketSearchService model;
    private final CompositeDisposable disposables;
    private final FusedLocationProviderClient fusedLocationClient;

    public ShopAroundMapPresenterImpl(Activity activity, ShopAroundMapView view, ShopAroundMapModel model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    /**
     * Called on every resume: reads the location, so the markets near it are asked for even when no
     * map loads.
     */
    @Override
    public void onStart() {
        fetchLocation();
    }

    /**
     * Called when the screen is released; drops the running requests.
     */
    @Override
    public void onFinish() {
        disposables.clear();
    }

    /**
     * Once the map has loaded the location is read again, so the markers land on it.
     */
    @Override
    public void onMapLoaded() {
        fetchLocation();
    }

    /**
     * Reads the last cached fix. When there is none, the default location is used.
     */
    private void fetchLocation() {
        try {
            fusedLocationClient.getLastLocation().addOnCompleteListener(activity, task -> {
                Location location = task.isSuccessful() ? task.getResult() : null;
                view.onLocationChanged(location != null
                        ? new LatLng(location.getLatitude(), location.getLongitude())
                        : AppConstants.DEFAULT_LOCATION);
            });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void requestMarkets(ProductListRequest request) {
        model.searchMarkets(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MarketAdvanceSearch>() {
                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(MarketAdvanceSearch response) {
                        if (response.getSuccess() == 1)
                            view.showMarkets(response);
                        else
                            view.showMessage("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
