/*
 * Shows markets near the user on a Google map and in a list, with a text box that filters the list
 * by title. onViewReady sets up the list and, if either location permission is held, starts the
 * map; otherwise it asks for the missing ones and onRequestPermissionsResult starts the map on a
 * grant. The presenter, built in readIntent from the injected ApiInterface, is started in onResume
 * and finished in releaseResources. onLocationChanged requests markets around a location through
 * the presenter, and showMarkets fills the list and drops one pin per market.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ShopAroundMapAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.format.LocationUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class ShopsAroundMapActivity extends BaseActivity implements ShopAroundMapView, OnMapReadyCallback, ShopAroundMapAdapter.OnShopAroundListener, TextWatcher {
    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.edttSearch)
    EditText edtSearch;
    @BindView(R.id.rvShops)
    RecyclerView rvShops;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView imgBack;
    @BindString(R.string.aroundMe)
    String strTitle;
    private final String logTag = ShopsAroundMapActivity.class.getSimpleName();
    /**
     * Filled in setupViews, which onViewReady calls before any permission request.
     */
    private String[] permissions;
    /**
     * Package-visible so ShopsAroundMapActivityInjector can set them.
     */
    RequestManager requestManager;
    ApiInterface apiInterface;
    CurrencyProvider filterHelper;
    private ShopsAroundMapActivity activity;
    private ShopAroundMapPresenter presenter;

    /**
     * Null until onMapReady; several callbacks check it because the map arrives asynchronously,
     * and never when Play services are unavailable.
     */
    private GoogleMap googleMap;
    private LatLng currentLocation;
    private ShopAroundMapAdapter adapter;
    /**
     * Rebuilt on each location change to hold the single category id 40.
     */
    private List<Integer> categoryIds = new ArrayList<>();
    /**
     * Last full market list from showMarkets; the search box filters this list, not what the
     * adapter currently shows.
     */
    private List<Markets> markets = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Relies on readIntent having created the presenter; a null presenter here throws.
        presenter.onStart();
    }

    @Override
    public void setPresenter(ShopAroundMapPresenter callback) {
        presenter = callback;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {
        SnackbarUtils.showSnackbar(activity, toolbar_title, s);

    }

    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(activity, toolbar_title, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_around_map;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {

        setupViews();
        // Either permission is enough to start the map; a request is made only when both are
        // missing.
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineLocationGranted || coarseLocationGranted) {
            initMapIfPermitted();
        } else {
            requestLocationPermissions();
        }
        edtSearch.addTextChangedListener(this);
    }

    private void requestLocationPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        // Only permissions not yet granted are asked for, under request code 1, which
        // onRequestPermissionsResult matches.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), 1);
        }
    }

    @Override
    public void readIntent() {
        activity = this;
        ((App) getApplication()).getComponent().injectShopsAroundMapActivity(this);
        // Built after injection because the model takes the injected apiInterface.
        presenter = new ShopAroundMapPresenterImpl(this, this, ShopAroundMapModel.getInstance(apiInterface));

    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    @Override
    public void onDestroy() {
        // Only a map view that setupMapGestures created (its map has come) is destroyed.
        if (googleMap != null)
            mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    private void setupViews() {
        imgBack.setVisibility(View.VISIBLE);
        // Coarse comes first, and onRequestPermissionsResult looks only at the first result, which
        // is the first permission still missing.
        permissions = new String[]{permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION};
        toolbar_title.setText(strTitle);

        // requestManager must already be injected, because the adapter is built with it here.
        adapter = new ShopAroundMapAdapter(requestManager);
        rvShops.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void setupMapGestures() {
        // Does nothing once the map exists or when Google Play services are unavailable, so a
        // later grant does not set up the view twice.
        if (googleMap == null && LocationUtils.isGooglePlayServicesAvailable(activity)) {

            if (mMapView != null) {
                // onCreate and onResume are forwarded to the MapView here, with no saved state,
                // and onDestroy in onDestroy; getMapAsync later calls onMapReady.
                mMapView.onCreate(null);
                mMapView.onResume();
                mMapView.getMapAsync(this);
            }


            // the overlay view takes the touches: double tap and pinch drive the map's zoom
            findViewById(R.id.helperView).setOnTouchListener(new View.OnTouchListener() {
                // Latest scale factor from the detector; 1.0 means no change.
                private float scaleFactor = 1.0f;
                private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        return true;
                    }
                });
                private final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleFactor = detector.getScaleFactor();
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A double tap zooms in one step; otherwise a one-finger event is passed to
                    // the map view for panning, and events with more fingers go to the scale
                    // detector.
                    if (gestureDetector.onTouchEvent(event) && googleMap != null) {
                        googleMap.moveCamera(CameraUpdateFactory.zoomIn());
                    } else if (event.getPointerCount() == 1) {
                        mMapView.dispatchTouchEvent(event);
                    } else if (scaleGestureDetector.onTouchEvent(event) && googleMap != null) {

                        // The step is a fifth of the scaled difference. With zoom at 10 and a factor
                        // of 1.5, the step is (15 - 10) / 5 = 1.
                        googleMap.animateCamera(
                                CameraUpdateFactory.zoomBy(
                                        ((googleMap.getCameraPosition().zoom * scaleFactor) - googleMap.getCameraPosition().zoom) / 5));
                    }
                    // Returning true claims every gesture for the overlay, so the map gets only
                    // the events forwarded above.
                    return true;
                }
            });

        }
    }

    private void initMapIfPermitted() {
        setupMapGestures();

    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored so the touch overlay, marker code and camera moves can use it.
        googleMap = map;
        googleMap.moveCamera(CameraUpdateFactory.zoomIn());
        googleMap.setIndoorEnabled(true);
        try {
            // setMyLocationEnabled throws SecurityException without location permission; the map
            // still shows, just without the location layer.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // setMapStyle returns false when the style cannot be parsed, and the map then keeps its
        // default look.
        boolean success = map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        if (!success) {
            Log.d(logTag, "Style parsing failed.");
        }

        googleMap.setOnMapLoadedCallback(() -> {
            if (googleMap != null) {
                Log.d(logTag, "onMapLoaded: ");
                // The presenter hears of the map only once it has finished loading, not when the
                // map object arrives.
                presenter.onMapLoaded();

            }

        });
        if (googleMap != null)
            googleMap.setOnCameraMoveStartedListener(reason -> {

            });
        if (googleMap != null)
            googleMap.setOnCameraIdleListener(() -> {
                if (googleMap != null)
                    new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);

            });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. A denial the user may still be asked about, or an empty
        // result from a cancelled dialog, asks again for whatever is still missing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMapIfPermitted();
            } else if (grantResults.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                requestLocationPermissions();
            }
        }
    }

    @Override
    public void onLocationChanged(LatLng latLng) {
        // Stored as given, including null.
        currentLocation = latLng;
        LocationUtils.moveCameraTo(googleMap, latLng != null ? latLng : AppConstants.DEFAULT_LOCATION);

        if (latLng != null) {
            // Each request carries two filters: the currency ids from filterHelper tagged
            // all_shop, and the single category 40 tagged category with service_relation.
            categoryIds.clear();
            categoryIds.add(40);
            presenter.requestMarkets(
                    new ProductListRequest(latLng.latitude, latLng.longitude,
                            new ProductListRequest.ProductFilters(null, null,
                                    null, null, null,
                                    new Filters(filterHelper.getCurrencyIds(), AppConstants.all_shop, null),
                                    new Filters(categoryIds, AppConstants.category, AppConstants.service_relation))
                    ));

        }
    }

    @Override
    public void showMarkets(MarketAdvanceSearch marketItems) {
        // A response without results or without a market list leaves the list, pins and saved
        // markets unchanged.
        if (marketItems.getResults() == null || marketItems.getResults().getMarkets() == null)
            return;
        // Saved so text filtering works on the full set.
        markets = marketItems.getResults().getMarkets();

        adapter.setItems(marketItems.getResults().getMarkets());
        if (googleMap != null) {
            // Clearing first removes the previous response's pins; pins appear only when the map
            // is ready, while the list is filled either way.
            googleMap.clear();
            for (int i = 0; i < marketItems.getResults().getMarkets().size(); i++) {
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(marketItems.getResults().getMarkets().get(i).getLat(), marketItems.getResults().getMarkets().get(i).getLng()))
                        .title(marketItems.getResults().getMarkets().get(i).getTitle())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_drop))).setTag(i);
            }
            // Each marker's tag holds its index in the results.
            googleMap.setOnMarkerClickListener(marker -> {
                // The listener reads markets from this response, which it captures, rather than
                // from the markets field.
                int position = (Integer) marker.getTag();

                ActivityNavigator.startActivityWithMarket(activity, MarketDetailParentActivity.class, false, marketItems.getResults().getMarkets().get(position), marketItems.getResults().getMarkets().get(position).getTitle());
                return true;
            });
        }
        // An empty list leaves the map without pins and shows the not-found message.
        if (markets.size() == 0) {
            SnackbarUtils.showSnackbar(activity, toolbar_title, activity.getResources().getString(R.string.shopAroundNotFound));
        }
    }

    @Override
    public void onShopClick(Markets marketItem) {
        // Only moves the camera; picking from the list does not open the detail screen.
        LocationUtils.moveCameraTo(googleMap, new LatLng(marketItem.getLat(), marketItem.getLng()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Before any showMarkets call, markets is the empty starting list, so typing filters down
        // to nothing.
        if (markets == null || adapter == null)
            return;
        List<Markets> filteredList = filterMarkets(markets, s.toString());
        adapter.updateItems(filteredList);
        // Jumps back to the top so the first match is visible.
        rvShops.scrollToPosition(0);
    }

    private List<Markets> filterMarkets(List<Markets> markets, String query) {
        // Case-insensitive substring match on the title; an empty query matches every market, so
        // clearing the box restores the full list.
        String lowerCaseQuery = query.toLowerCase();
        ArrayList<Markets> filteredList = new ArrayList<>();
        for (Markets marketItem : markets) {
            if (marketItem.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(marketItem);
            }
        }
        return filteredList;
    }


}
