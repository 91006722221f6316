/*
 * Lets the user add an address, or edit one passed in the intent extra list. The user types the
 * address and phone, picks province and city in bottom sheets and places the map centre on the
 * spot. readIntent injects the API, builds the presenter and unwraps the address. onViewReady
 * fills the form, listens on the app bus for city and province picks and sets up the map when
 * location permission is held. The camera target at each idle is sent with the form on submit, and
 * after a save the page posts a cart event and closes.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.address.AddressRequest;
import co.brivedex.niazjoo.data.menu.CartUpdateEvent;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.format.LocationUtils;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import org.parceler.Parcels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.ArrayList;
import java.util.List;

public class NewAddressActivity extends BaseActivity implements AddressEditView, OnMapReadyCallback {
    private final String logTag = NewAddressActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtCity)
    TextView txtCity;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    @BindString(R.string.addressAdd)
    String addressAdd;
    @BindString(R.string.error_field_required)
    String error_field_required;
    @BindString(R.string.CityError)
    String CityError;
    @BindString(R.string.StateError)
    String StateError;
    @BindView(R.id.map)
    MapView mMapView;
    @BindColor(R.color.black)
    int blackColor;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    ApiInterface apiInterface;
    /**
     * Null in add mode. When set, layoutNext edits it instead of adding one, and onMapReady
     * centres the camera on its coordinates.
     */
    private AddressBase address;

    private NewAddressActivity activity;
    /**
     * selectedLocation holds the last location from the presenter. currentLocation is the camera
     * target after the last idle, and only it is submitted.
     */
    private LatLng selectedLocation, currentLocation;
    private String[] locationPermissions;
    private AddressEditPresenter presenter;
    private Disposable busDisposable;
    private GoogleMap googleMap;
    /**
     * Zero means not chosen yet; city() and layoutNext check for it.
     */
    private int cityId, provinceId;

    /**
     * The city and its province are restored from an existing address.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void bindAddress() {
        // A missing city or province leaves its id at 0 and shows " - ", so an address saved
        // without a city asks for one again on submit.
        if (address != null) {
            edtAddress.setText("" + address.getAddress());
            edtPhone.setText(address.getContact_number() != null ? address.getContact_number() : " - ");
            cityId = address.getCity() != null ? address.getCity().getId() : 0;
            txtCity.setText(address.getCity() != null ? address.getCity().getTitle() : " - ");
            provinceId = address.getProvince() != null ? address.getProvince().getId() : 0;
            txtState.setText(address.getProvince() != null ? address.getProvince().getTitle() : " - ");
        }

        // Every object posted on the app bus arrives here, but only CityBase and ProvinceBase
        // update the ids and labels, on the main thread. The null checks skip the labels once the
        // views are unbound, and the subscription is disposed in releaseResources.
        busDisposable = App.getRxBus().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            if (o instanceof CityBase) {
                CityBase city = ((CityBase) o);
                cityId = city.getId();
                if (txtCity != null)
                    txtCity.setText("" + city.getTitle());
            }
            if (o instanceof ProvinceBase) {
                ProvinceBase state = ((ProvinceBase) o);
                provinceId = state.getId();
                if (txtState != null)
                    txtState.setText("" + state.getTitle());
            }


        });
    }

    /**
     * Asks only for permissions not yet granted, with request code 1, which
     * onRequestPermissionsResult matches; if all are granted nothing is asked. initData must have
     * set locationPermissions first.
     */
    private void requestLocationPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : locationPermissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
        }

    }

    private void initData() {
        // Coarse and fine location, checked one by one in requestLocationPermissions.
        locationPermissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
        toolbar_title.setText(addressAdd);

    }

    /**
     * Runs only while no map is held and Google Play services are available. The MapView lifecycle
     * is driven here by hand with a null state, and getMapAsync calls onMapReady later.
     */
    private void setupMap() {
        if (googleMap == null) {
            if (LocationUtils.isGooglePlayServicesAvailable(activity)) {
                if (mMapView != null) {
                    mMapView.onCreate(null);
                    mMapView.onResume();
                    mMapView.getMapAsync(this);
                }
                // Single-finger touches go to the map; double tap and pinch zoom are handled here.
                final View _helperView = findViewById(R.id.helperView);
                _helperView.setOnTouchListener(new View.OnTouchListener() {

                    // onDoubleTap returns true, so a double tap makes onTouchEvent true and the
                    // map zooms in one level.
                    private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return true;
                        }
                    });
                    // Holds the factor of the latest scale step only, not the product since the
                    // pinch began.
                    private float scaleFactor = 1;
                    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            scaleFactor = detector.getScaleFactor();
                            return true;
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // The checks run in order: double tap, then any one-finger event passed to
                        // the map, then a pinch. Events with two or more fingers therefore never
                        // reach the MapView, and returning true consumes every event on the helper
                        // view.
                        if (gestureDetector.onTouchEvent(motionEvent) && googleMap != null) {
                            googleMap.moveCamera(CameraUpdateFactory.zoomIn());

                        } else if (motionEvent.getPointerCount() == 1) {
                            mMapView.dispatchTouchEvent(motionEvent);
                        } else if (scaleDetector.onTouchEvent(motionEvent) && googleMap != null) {
                            // With the zoom at 15 and a scale step of 1.1, the argument is (16.5 -
                            // 15) / 5 = 0.3. A shrinking pinch gives a negative value.
                            googleMap.animateCamera(CameraUpdateFactory.zoomBy((((googleMap.getCameraPosition().zoom) * scaleFactor) - googleMap.getCameraPosition().zoom) / 5));
                        }
                        return true;
                    }
                });
            }
        }
    }

    private void onLocationPermissionGranted() {
        setupMap();
    }

    /**
     * Only the address text is required; the error is set on the field, or cleared once it is
     * filled.
     */
    private boolean validateAddress() {

        if (AppUtils.isNullOrEmpty(edtAddress.getText().toString())) {
            edtAddress.setError(error_field_required);
            return false;
        } else {
            edtAddress.setError(null);
            return true;
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zooms in one level from the starting camera.
        googleMap.moveCamera(CameraUpdateFactory.zoomIn());
        this.googleMap.setIndoorEnabled(true);
        // These calls can throw SecurityException, which is only logged so setup continues.
        try {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } catch (SecurityException ex) {
            Log.e("Exception: %s", ex.getMessage());
        }

        googleMap.setMapType(1);
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        this, R.raw.map_style));

        // A style that fails to parse is only logged, and setup continues.
        if (!success) {
            Log.d(logTag, "Style parsing failed.");
        }
        if (this.googleMap != null) {
            // Once the map has loaded, edit mode centres on the saved coordinates, while add mode
            // asks the presenter for the device location.
            googleMap.setOnMapLoadedCallback(() -> {
                if (this.googleMap != null) {
                    Log.d(logTag, "onMapLoaded: ");
                    if (address != null) {
                        LocationUtils.moveCameraTo(this.googleMap, new LatLng(address.getLat(), address.getLng()));
                    } else
                        presenter.requestLocation();
                }

            });
            googleMap.setOnCameraMoveStartedListener((int reason) -> {
            });
            // The camera target after each pan or zoom is the position layoutNext submits.
            googleMap.setOnCameraIdleListener(() -> {
                if (this.googleMap != null)
                    currentLocation = new LatLng(this.googleMap.getCameraPosition().target.latitude, this.googleMap.getCameraPosition().target.longitude);
            });
        }
    }

    @Override
    public void showAddressSaved(Address response) {
        Toast.makeText(activity, "" + response.getUser_message(), Toast.LENGTH_LONG).show();
        // The checkout screen reloads its address list on this event.
        App.getRxBus().send(new CartUpdateEvent(false, true));

        AppUtils.closePage(activity);

    }


    @Override
    public void onViewReady(Bundle savedInstanceState) {
        initData();
        bindAddress();
        // The map is set up if either fine or coarse location is granted; permission is requested
        // only when both are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissions();
        } else {
            onLocationPermissionGranted();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages anchor to the map view.
        SnackbarUtils.showSnackbar(activity, mMapView, message);
    }

    @Override
    public void readIntent() {
        ((App) getApplication()).getComponent().injectNewAddressActivity(this);
        activity = this;
        presenter = new AddressEditPresenterImpl(this, this, AddressEditRepository.getInstance(apiInterface));
        // Without the extra, address stays null and the screen works in add mode.
        address = Parcels.unwrap(getIntent().getParcelableExtra("list"));

    }

    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(activity, mMapView, activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void releaseResources() {
        // busDisposable is created in bindAddress, so this relies on onViewReady having run.
        busDisposable.dispose();
        presenter.onFinish();
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_new;
    }

    @OnClick(R.id.txtCity)
    void city() {
        // The city sheet is built from provinceId, so a province must be picked first; otherwise
        // StateError is shown.
        if (provinceId != 0) {
            CityStateListSheet listSheet = CityStateListSheet.newInstance(cityId, provinceId);
            listSheet.show(getSupportFragmentManager(), listSheet.getTag());

        } else
            SnackbarUtils.showSnackbar(activity, txtCity, "" + StateError);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.layoutNext, R.id.btn})
    void layoutNext() {
        // Checks run as city, province, then address text, and the first failure shows its
        // message. With city 12, province 3 and an empty address field, validateAddress fails and
        // error_field_required appears on the field and in a snackbar.
        if (cityId == 0)
            SnackbarUtils.showSnackbar(activity, txtCity, "" + CityError);
        else if (provinceId == 0)
            SnackbarUtils.showSnackbar(activity, txtCity, "" + StateError);

        else {
            if (validateAddress()) {
                // Edit mode sends the stored address id with the new values. Both paths send 0, 0
                // as coordinates while currentLocation is still null.
                if (address != null)
                    presenter.editAddress(AddressRequest.createForEdit(address.getId(), "", edtAddress.getText().toString(), 0, cityId, edtPhone.getText().toString(), currentLocation != null ? currentLocation.latitude : 0, currentLocation != null ? currentLocation.longitude : 0));
                else
                    presenter.addNewAddress(AddressRequest.createForAdd("", edtAddress.getText().toString(), 0, cityId, edtPhone.getText().toString(), currentLocation != null ? currentLocation.latitude : 0, currentLocation != null ? currentLocation.longitude : 0));

            } else
                SnackbarUtils.showSnackbar(activity, txtCity, "" + error_field_required + "");
        }
    }

    @OnClick(R.id.center_marker)
    void myCenterLocation() {
        LocationUtils.getCameraLatLng(googleMap);
    }

    @OnClick(R.id.img_mylocation)
    void myLocation() {

        // Asks the presenter for the device location again.
        presenter.requestLocation();

    }

    @Override
    public void setPresenter(AddressEditPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    protected void onPause() {
        // onFinish runs on every pause and again in releaseResources, while onStart runs in
        // onResume.
        presenter.onFinish();


        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Only the first result is checked. An empty result, as when the dialog is cancelled, or a
        // denial the user may still be asked about, asks again at once.
        if (requestCode == 1) {
            // After a denial marked not to ask again, neither branch runs and the map is never set
            // up.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationPermissionGranted();
            } else if (grantResults.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                requestLocationPermissions();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();

    }

    @Override
    public void showCurrentLocation(LatLng l) {
        selectedLocation = l;
        // A null location falls back to AppConstants.DEFAULT_LOCATION.
        LocationUtils.moveCameraTo(googleMap, selectedLocation == null ? AppConstants.DEFAULT_LOCATION : selectedLocation);
    }

    @OnClick(R.id.txtState)
    void state() {
        // The province sheet gets the current provinceId, which is 0 when none is chosen.
        ProvinceListSheet addressListSheet = ProvinceListSheet.newInstance(provinceId);
        addressListSheet.show(activity.getSupportFragmentManager(), addressListSheet.getTag());

    }

}
