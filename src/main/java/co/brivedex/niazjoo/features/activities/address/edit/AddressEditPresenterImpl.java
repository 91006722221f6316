/*
 * Drives the address edit screen: it posts new or changed addresses through AddressEditService and
 * feeds the user's position to the map. Save requests run on the IO scheduler with retries and
 * come back on the main thread. They report through AddressEditView, and their subscriptions
 * collect in one CompositeDisposable that onFinish clears once the activity is finishing. Location
 * comes from two sources that share currentLatLng: continuous updates registered after the
 * GoogleApiClient connects, and a one-off last-known lookup on requestLocation that falls back to
 * DEFAULT_LOCATION when GPS is off. onStart connects the client, and onFinish removes the updates
 * and disconnects, so the two calls bracket each visible period.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.address.AddressRequest;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.format.LocationUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressEditPresenterImpl implements
        AddressEditPresenter, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private final AddressEditService service;
    private final AddressEditView view;
    private GoogleApiClient googleApiClient;

    /**
     * Set only by the last-known lookup; streamed updates in onLocationChanged write currentLatLng
     * and leave this untouched.
     */
    protected Location lastLocation;
    private final CompositeDisposable disposables;
    /**
     * Position handed to the view. The last-known lookup, the GPS-off fallback and every streamed
     * update all write it, so it holds whichever arrived last, and it is null until one of them
     * runs.
     */
    private LatLng currentLatLng;
    private LocationManager locationManager;
    private boolean showGpsPrompt = true;
    private LocationRequest locationRequest;
    private final Activity activity;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * activity is stored before setupGoogleApiClient, which builds the client from it and starts
     * connecting, so a connection can begin before onStart is ever called.
     */
    public AddressEditPresenterImpl(Activity activity, AddressEditView view, AddressEditService service) {
        this.activity = activity;
        this.view = view;
        this.service = service;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        setupGoogleApiClient();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

    }

    @Override
    public void onStart() {
        // Reconnects after onFinish disconnected; on a client that is already connected or
        // connecting, this does nothing.
        googleApiClient.connect();
    }

    @Override
    public void onFinish() {
        // The screen also calls this on pause, so requests are dropped only once it finishes.
        if (activity.isFinishing())
            disposables.clear();
        // The removal call needs a connected client, so it is skipped when the connection never
        // came up or was lost.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        googleApiClient.disconnect();
    }

    @Override
    public void addNewAddress(AddressRequest addNewAddressRequest) {
        // retry resubscribes to the request up to RETRY_COUNT more times on error, so onFailure
        // sees only the error left after the last attempt.
        service.postNewAddress(addNewAddressRequest)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Address>() {
                    // Loading is shown from beforeEvent and hidden from setup; SimpleSubscriber
                    // decides when each of them runs.
                    @Override
                    protected void beforeEvent() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }


                    @Override
                    protected void setup() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Address response) {
                        // A response counts as saved only when getSuccess() is 1. Any other value
                        // shows the server's user message, and appending an empty string turns a
                        // null message into the text "null".
                        if (response.getSuccess() == 1)
                            view.showAddressSaved(response);
                        else
                            view.showMessage(response.getUser_message() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle lets onFinish cancel an in-flight save, retries
                        // included, when the screen finishes.
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void editAddress(AddressRequest addNewAddressRequest) {
        // Same pipeline and outcome handling as addNewAddress, but the request is sent through
        // postEditAddress.
        service.postEditAddress(addNewAddressRequest)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Address>() {

                    @Override
                    protected void beforeEvent() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }


                    @Override
                    protected void setup() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Address response) {
                        if (response.getSuccess() == 1)
                            view.showAddressSaved(response);
                        else
                            view.showMessage(response.getUser_message() + "");
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void requestLocation() {
        fetchCurrentLocation();
    }

    /**
     * Asks the fused provider for its cached last position. The listener is tied to the activity,
     * so it is dropped if the activity stops before the task completes.
     */
    private void fetchCurrentLocation() {
        try {
            fusedLocationClient
                    .getLastLocation()
                    .addOnCompleteListener(activity, new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            // A successful task can still carry a null result when no fix is
                            // cached, which is why both conditions are checked.
                            if (task.isSuccessful() && task.getResult() != null) {
                                lastLocation = task.getResult();
                                currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                            } else {
                                // When the lookup gives nothing but GPS is on, currentLatLng keeps
                                // its earlier value and the view gets that, which is null if no
                                // update or lookup has set it yet.
                                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    // The location-disabled dialog appears at most once per
                                    // presenter. Later calls go straight to DEFAULT_LOCATION.
                                    if (showGpsPrompt) {
                                        LocationUtils.showLocationDisabledDialog(activity);
                                        showGpsPrompt = false;
                                    }
                                    currentLatLng = AppConstants.DEFAULT_LOCATION;
                                }
                            }
                            // Runs for every completed lookup, successful or not, so each
                            // completion reaches the view once.
                            view.showCurrentLocation(currentLatLng);
                        }
                    });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * The null check makes repeat calls no-ops. Connecting here means onConnected may fire before
     * onStart's own connect call.
     */
    protected synchronized void setupGoogleApiClient() {
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Streaming updates start only if coarse location permission is already granted. Without
        // it nothing is requested, and currentLatLng changes only through requestLocation.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationRequest = new LocationRequest();
            // Updates are requested about every 7000 ms, accepted no faster than every 5000 ms, at
            // high accuracy.
            locationRequest.setInterval(7000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.build();
            // Registers this presenter as the listener, so each fix goes to onLocationChanged;
            // onFinish unregisters it.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Left empty: a suspended connection is not resumed here, and currentLatLng keeps its last
     * value until onStart connects again.
     */
    @Override
    public void onConnectionSuspended(int index) {
    }

    /**
     * Left empty: a failed connection is not resolved or retried here, so no streamed updates
     * arrive.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only currentLatLng changes here; the view is not notified and sees this value only
        // through a later requestLocation call.
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
