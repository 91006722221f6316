/*
 * Shows a market's detail screen: about text, address, capacity, service area, a photo gallery,
 * weekly opening hours, a map, and buttons for phone, Instagram, Telegram, website and routing.
 * newInstance stores the market and a position in the arguments. initData, run from initViews,
 * unwraps them and asks the presenter to load details for that position. The presenter answers
 * through showInformation, which hands the returned market to bindMarket to fill the views and
 * then either request location permission or set up the map, whose GoogleMap arrives later in
 * onMapReady. The presenter built in injectDependencies must exist before initViews, and the
 * activity set by attachActivity before bindMarket or setupMap runs.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Images;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.format.LocationUtils;
import co.brivedex.niazjoo.adapter.GalleryListAdapter;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

/**
 * Acts as the presenter's view, the gallery's click listener and the map's ready callback, so all
 * three report back into this one object.
 */
public class InformationFragment extends BaseFragment implements InformationView, GalleryListAdapter.ImageClickListener, OnMapReadyCallback {

    //region Variables
    @BindView(R.id.txtCntGallery)
    TextView txtCntGallery;


    @BindView(R.id.layoutSat)
    ConstraintLayout layoutSat;
    @BindView(R.id.txtFromSat)
    TextView txtFromSat;
    @BindView(R.id.txtToSat)
    TextView txtToSat;


    @BindView(R.id.layoutSun)
    ConstraintLayout layoutSun;
    @BindView(R.id.txtFromSun)
    TextView txtFromSun;
    @BindView(R.id.layout_main)
    NestedScrollView layout_main;
    @BindView(R.id.txtToSun)
    TextView txtToSun;

    @BindView(R.id.layoutMon)
    ConstraintLayout layoutMon;
    @BindView(R.id.txtFromMon)
    TextView txtFromMon;
    @BindView(R.id.txtToMon)
    TextView txtToMon;


    @BindView(R.id.layoutTue)
    ConstraintLayout layoutTue;
    @BindView(R.id.txtFromTue)
    TextView txtFromTue;
    @BindView(R.id.txtToTue)
    TextView txtToTue;


    @BindView(R.id.layoutWed)
    ConstraintLayout layoutWed;
    @BindView(R.id.txtFromWed)
    TextView txtFromWed;
    @BindView(R.id.txtToWed)
    TextView txtToWed;


    @BindView(R.id.layoutThu)
    ConstraintLayout layoutThu;
    @BindView(R.id.txtFromThu)
    TextView txtFromThu;
    @BindView(R.id.txtToThu)
    TextView txtToThu;


    @BindView(R.id.layoutFri)
    ConstraintLayout layoutFri;
    @BindView(R.id.txtFromFri)
    TextView txtFromFri;
    @BindView(R.id.txtToFri)
    TextView txtToFri;
    @BindView(R.id.txtCapacity)
    TextView txtCapacity;
    @BindView(R.id.layout_Capacity)
    LinearLayout layoutCapacity;
    @BindView(R.id.txtServiceArea)
    TextView txtServiceArea;
    @BindView(R.id.layout)
    LinearLayout layoutArea;


    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.txtAddress)
    TextView txtAddress;


    @BindView(R.id.txtAboutMsg)
    TextView txtAboutMsg;


    @BindView(R.id.txtAbout)
    TextView txtAboutTitle;
    @BindView(R.id.layer_workhour)
    CardView layer_workhour;
    @BindView(R.id.layer_gallery)
    CardView layer_gallery;
    @BindView(R.id.rvGallery)
    RecyclerView rvGallery;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.center_marker)
    ImageView imgMarker;
    @BindView(R.id.helperView)
    View mHelperView;
    /**
     * Nothing in this class assigns requestManager or apiInterface; requestManager must be set
     * before initData builds the gallery adapter, and apiInterface before injectDependencies
     * builds the repository.
     */
    RequestManager requestManager;
    ApiInterface apiInterface;
    private InformationPresenter presenter;
    private FragmentActivity activity;
    /**
     * Market coordinates set by bindMarket; null until the first response, and the camera idle
     * listener does nothing while it is null.
     */
    private LatLng markerLatLng;
    /**
     * Coarse then fine location, filled in initData; requestLocationPermissions asks only for
     * those still denied, in this order.
     */
    private String[] permissions;
    /**
     * Null until onMapReady runs; setupMap treats null as not yet set up, and the touch handler
     * and releaseResources skip map work while it is null.
     */
    private GoogleMap googleMap;
    /**
     * Starts as the market from the arguments and is replaced by the server's copy in
     * showInformation; the click handlers read contact details from whichever is current.
     */
    private Markets market;
    private GalleryListAdapter galleryAdapter;
    /**
     * Read from the arguments and sent to the presenter on the first load and on every
     * refreshData.
     */
    private int position;

    //endregion

    public InformationFragment() {
    }


    /**
     * Collects only the permissions not yet granted, so a granted one is not asked again; if both
     * are granted nothing is requested. Request code 1 must match the case handled in
     * onRequestPermissionsResult.
     */
    private void requestLocationPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        }
    }

    private void setupMap() {
        // Skipped entirely once onMapReady has set googleMap, and nothing is set up without Google
        // Play services.
        if (googleMap == null && LocationUtils.isGooglePlayServicesAvailable(activity)) {
            if (mMapView != null) {
                // A bare MapView needs its lifecycle calls forwarded by hand; null means no saved
                // state, and onResume is called right away so the map starts drawing.
                mMapView.onCreate(null);
                mMapView.onResume();
                mMapView.getMapAsync(this);
            }
            // The helper view covers the map area and receives its touches; this listener decides
            // which gestures reach the map.
            mHelperView.setOnTouchListener(new View.OnTouchListener() {
                private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return true;
                    }
                });
                // Last per-event scale step from the scale detector, where 1 means no change; the
                // pinch branch reads it right after the detector updates it.
                private float scaleFactor = 1.f;
                private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleFactor = detector.getScaleFactor();
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The gesture detector sees every event first; only when it does not report a
                    // double tap is the pointer count checked, so the scale detector gets
                    // multi-finger events only. Pinch example: at zoom 10 with a scale factor of
                    // 1.2 the camera zooms by (12 - 10) / 5 = 0.4 levels, so dividing by 5 softens
                    // each step.
                    if (gestureDetector.onTouchEvent(event) && googleMap != null) {
                        // Double tap: zoom the camera in
                        googleMap.moveCamera(CameraUpdateFactory.zoomIn());
                    } else if (event.getPointerCount() == 1) {
                        // Scroll: propagate the event to the map if event has been sent from one finger
                        mMapView.dispatchTouchEvent(event);
                    } else if (scaleDetector.onTouchEvent(event) && googleMap != null) {
                        // Pinch to zoom: with more than one finger, pass the event to the scale detector
                        googleMap.animateCamera(CameraUpdateFactory.zoomBy((googleMap.getCameraPosition().zoom * scaleFactor - googleMap.getCameraPosition().zoom) / 5));
                    }
                    // Returning true for every event, including the first down, keeps the rest of
                    // each gesture coming to this listener.
                    return true;
                }
            });
        }
    }

    private void initData() {
        permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // The adapter is attached empty; bindMarket fills it once market data arrives.
        galleryAdapter = new GalleryListAdapter(requestManager);
        galleryAdapter.setClickListener(this);
        rvGallery.setAdapter(galleryAdapter);

        // Without arguments no load starts here, and market stays null until a load succeeds.
        if (getArguments() != null) {
            // Keys match those written in newInstance.
            market = Parcels.unwrap(getArguments().getParcelable("list"));
            position = getArguments().getInt("int");
            presenter.loadInformation(position);
        }
    }

    /**
     * Fills the sections from one market and also starts the permission request or the map setup;
     * it runs again on each successful refresh, so most sections reset their own visibility.
     */
    @SuppressLint("SetTextI18n")
    private void bindMarket(Markets market) {
        this.market = market;
        markerLatLng = new LatLng(market.getLat(), market.getLng());

        txtAboutTitle.setText(activity.getResources().getString(R.string.aboutTitle, market.getTitle()));

        // The description is parsed as HTML only when non-empty; otherwise the about text keeps
        // what it showed before.
        if (market.getDescription() != null && !market.getDescription().equals(""))
            txtAboutMsg.setText(Html.fromHtml(market.getDescription()));

        txtAddress.setText(market.getAddress());
        // Concatenation turns the numbers into text; the capacity row is then hidden when capacity
        // is 0, and a null service area, which would print as "null", hides its row too.
        txtCapacity.setText("" + market.getCapacity());
        txtServiceArea.setText("" + market.getService_area());

        layoutCapacity.setVisibility(market.getCapacity() != 0 ? View.VISIBLE : View.GONE);
        layoutArea.setVisibility(market.getService_area() != null && !market.getService_area().equals("") ? View.VISIBLE : View.GONE);

        // The gallery card shows only with at least one image, and its header shows the image
        // count.
        if (market.getImages() != null && market.getImages().size() > 0) {
            txtCntGallery.setText("" + market.getImages().size());
            galleryAdapter.setImages(market.getImages());
            layer_gallery.setVisibility(View.VISIBLE);
        } else {
            layer_gallery.setVisibility(View.GONE);
        }

        // The permission request runs only when both fine and coarse location are denied; holding
        // either one is enough to go straight to map setup.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            requestLocationPermissions();
        else
            setupMapIfPermitted();


        // Each day reads only the morning slot: its row shows only when the morning closing time
        // is present, and a missing opening time shows as an empty string. For example, a Saturday
        // with a morning closing time of "14:00" and no opening time shows its row with an empty
        // start.
        layer_workhour.setVisibility(market.getTimeline() != null ? View.VISIBLE : View.GONE);
        if (market.getTimeline() != null) {

            //Sat
            txtFromSat.setText((market.getTimeline().getSat() != null && market.getTimeline().getSat().getMorning() != null && market.getTimeline().getSat().getMorning().getFrom() != null) ? market.getTimeline().getSat().getMorning().getFrom() : "");
            txtToSat.setText((market.getTimeline().getSat() != null && market.getTimeline().getSat().getMorning() != null && market.getTimeline().getSat().getMorning().getTo() != null) ? market.getTimeline().getSat().getMorning().getTo() : "");
            layoutSat.setVisibility(market.getTimeline().getSat() == null || market.getTimeline().getSat().getMorning() == null || market.getTimeline().getSat().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Sun
            txtFromSun.setText((market.getTimeline().getSun() != null && market.getTimeline().getSun().getMorning() != null && market.getTimeline().getSun().getMorning().getFrom() != null) ? market.getTimeline().getSun().getMorning().getFrom() : "");
            txtToSun.setText((market.getTimeline().getSun() != null && market.getTimeline().getSun().getMorning() != null && market.getTimeline().getSun().getMorning().getTo() != null) ? market.getTimeline().getSun().getMorning().getTo() : "");
            layoutSun.setVisibility(market.getTimeline().getSun() == null || market.getTimeline().getSun().getMorning() == null || market.getTimeline().getSun().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Mon
            txtFromMon.setText((market.getTimeline().getMon() != null && market.getTimeline().getMon().getMorning() != null && market.getTimeline().getMon().getMorning().getFrom() != null) ? market.getTimeline().getMon().getMorning().getFrom() : "");
            txtToMon.setText((market.getTimeline().getMon() != null && market.getTimeline().getMon().getMorning() != null && market.getTimeline().getMon().getMorning().getTo() != null) ? market.getTimeline().getMon().getMorning().getTo() : "");
            layoutMon.setVisibility(market.getTimeline().getMon() == null || market.getTimeline().getMon().getMorning() == null || market.getTimeline().getMon().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Tue
            txtFromTue.setText((market.getTimeline().getTue() != null && market.getTimeline().getTue().getMorning() != null && market.getTimeline().getTue().getMorning().getFrom() != null) ? market.getTimeline().getTue().getMorning().getFrom() : "");
            txtToTue.setText((market.getTimeline().getTue() != null && market.getTimeline().getTue().getMorning() != null && market.getTimeline().getTue().getMorning().getTo() != null) ? market.getTimeline().getTue().getMorning().getTo() : "");
            layoutTue.setVisibility(market.getTimeline().getTue() == null || market.getTimeline().getTue().getMorning() == null || market.getTimeline().getTue().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Wed
            txtFromWed.setText((market.getTimeline().getWed() != null && market.getTimeline().getWed().getMorning() != null && market.getTimeline().getWed().getMorning().getFrom() != null) ? market.getTimeline().getWed().getMorning().getFrom() : "");
            txtToWed.setText((market.getTimeline().getWed() != null && market.getTimeline().getWed().getMorning() != null && market.getTimeline().getWed().getMorning().getTo() != null) ? market.getTimeline().getWed().getMorning().getTo() : "");
            layoutWed.setVisibility(market.getTimeline().getWed() == null || market.getTimeline().getWed().getMorning() == null || market.getTimeline().getWed().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Thu
            txtFromThu.setText((market.getTimeline().getThu() != null && market.getTimeline().getThu().getMorning() != null && market.getTimeline().getThu().getMorning().getFrom() != null) ? market.getTimeline().getThu().getMorning().getFrom() : "");
            txtToThu.setText((market.getTimeline().getThu() != null && market.getTimeline().getThu().getMorning() != null && market.getTimeline().getThu().getMorning().getTo() != null) ? market.getTimeline().getThu().getMorning().getTo() : "");
            layoutThu.setVisibility(market.getTimeline().getThu() == null || market.getTimeline().getThu().getMorning() == null || market.getTimeline().getThu().getMorning().getTo() == null ? View.GONE : View.VISIBLE);
            //Fri
            txtFromFri.setText((market.getTimeline().getFri() != null && market.getTimeline().getFri().getMorning() != null && market.getTimeline().getFri().getMorning().getFrom() != null) ? market.getTimeline().getFri().getMorning().getFrom() : "");
            txtToFri.setText((market.getTimeline().getFri() != null && market.getTimeline().getFri().getMorning() != null && market.getTimeline().getFri().getMorning().getTo() != null) ? market.getTimeline().getFri().getMorning().getTo() : "");
            layoutFri.setVisibility(market.getTimeline().getFri() == null || market.getTimeline().getFri().getMorning() == null || market.getTimeline().getFri().getMorning().getTo() == null ? View.GONE : View.VISIBLE);

        }
    }

    public static InformationFragment newInstance(Markets market, int position) {
        InformationFragment fragment = new InformationFragment();
        Bundle b = new Bundle();
        // The market is wrapped with Parcels so it fits in the Bundle. initData unwraps it
        // under the same "list" key.
        b.putParcelable("list", Parcels.wrap(market));
        // The position goes under "int"; initData sends it to the presenter and refreshData reuses
        // it.
        b.putInt("int", position);
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * A pass-through to setupMap, which makes its own Play services and already-set-up checks.
     */
    private void setupMapIfPermitted() {
        setupMap();
    }

    /**
     * Reloads with the stored position; the result comes back through showInformation.
     */
    public void refreshData() {
        presenter.loadInformation(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
        // Only a map view that setupMap created (its map has come) is destroyed with this view.
        if (googleMap != null)
            mMapView.onDestroy();
    }

    @Override
    public String getTitle() {
        // Reports no title, and hasToolbar reports no toolbar.
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void setPresenter(InformationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getComponent().injectInformationFragment(this);

        presenter = new InformationPresenterImpl(this, MarketInformationRepository.getInstance(apiInterface));
    }

    @Override
    public void initViews() {
        initData();

    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the about text view.
        SnackbarUtils.showSnackbar(activity, txtAboutMsg, message);
    }

    @Override
    public void showError() {
        // Hides the loading indicator and shows the server error text in a snackbar anchored on
        // the address view.
        Loading.setVisibility(View.GONE);
        SnackbarUtils.showSnackbar(activity, txtAddress, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.GONE);
        layout_main.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txtCall)
    void callClick() {
        // Each contact handler does nothing when its field is null; otherwise the stored value is
        // passed as-is to AppUtils.
        if (market.getPhone() != null)
            AppUtils.callPhone(activity, market.getPhone());
    }

    @Override
    public void hideLoading() {
        Loading.setVisibility(View.VISIBLE);
        layout_main.setVisibility(View.GONE);
    }

    @OnClick(R.id.txtInstagram)
    void instagramClick() {
        if (market.getInstagram() != null)
            AppUtils.openInstagram(activity, market.getInstagram());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showInformation(MarketResponse marketResponse) {
        // A response without results or without a market leaves the current market and views
        // untouched.
        if (marketResponse.getResults() != null && marketResponse.getResults().getMarket() != null) {
            market = marketResponse.getResults().getMarket();
            bindMarket(market);
        }
    }

    @OnClick({R.id.imgMap, R.id.txtRouting, R.id.layer_map})
    void mapClick() {
        // The map preview, the routing text and the map card share this handler, which passes the
        // market's coordinates and title to AppUtils.openMap.
        if (market != null)
            AppUtils.openMap(activity, market.getLat(), market.getLng(), market.getTitle());
    }

    @OnClick(R.id.txtTelegram)
    void telegramClick() {
        if (market.getTelegram() != null)
            AppUtils.openTelegram(activity, market.getTelegram());
    }

    @Override
    public void onImageClick(Images image, int position, ImageView imageView) {
        // Passes the full image list, the clicked image's path and position, and the tapped
        // ImageView to the fullscreen viewer.
        if (market != null && market.getImages() != null)
            ActivityNavigator.openFullscreenImages(activity, imageView, market.getImages(), image.getPath(), position);
    }

    @OnClick(R.id.txtWebsite)
    void websiteClick() {
        if (market.getWebsite() != null)
            AppUtils.openWebsite(activity, market.getWebsite());
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Keeps the host for all context-bound calls; a host that is not a FragmentActivity throws
        // ClassCastException here.
        this.activity = (FragmentActivity) activity;
        return (FragmentActivity) activity;
    }


    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Setting the field here stops setupMap from running again and lets the touch handler and
        // releaseResources act on the map.
        this.googleMap = googleMap;
        googleMap.moveCamera(CameraUpdateFactory.zoomIn());

        googleMap.setIndoorEnabled(true);
        // setMyLocationEnabled can throw SecurityException without location permission; the
        // exception is only logged, the two UI settings after it are then skipped, and the rest of
        // the setup continues.
        try {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));

        // setMapStyle returns false when the style cannot be parsed; the map then keeps its
        // default look and only a debug line is logged.
        if (!success) {
            Log.d("Style", " parsing failed.");
        }
        // Each time the camera comes to rest, the map and the market position go to
        // LocationUtils.moveCameraTo; nothing happens until bindMarket has set markerLatLng.
        googleMap.setOnCameraIdleListener(() -> {
            if (this.googleMap != null && markerLatLng != null) {
                LocationUtils.moveCameraTo(this.googleMap, markerLatLng);
            }
        });
        if (this.googleMap != null) {
            this.googleMap.setOnMapClickListener(point -> {
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, used by requestLocationPermissions, is handled.
        switch (requestCode) {
            case 1:
                // Only the first result is checked; when both were requested that is coarse
                // location, listed first in initData, so a grant of coarse alone is enough to set
                // up the map.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupMapIfPermitted();
                } else if (grantResults.length == 0 || shouldShowRequestPermissionRationale(permissions[0])) {
                    // Permission denied, but the user may still be asked: ask again
                    requestLocationPermissions();
                }
                break;
            default:
                break;
        }
    }

}
