/*
 * Shows the markets of one product group as a paged list, with an image slider, sort and filter
 * controls, favorites and a nearest-first search from the device location. injectDependencies
 * builds the presenter, and initViews sets up the views and location services and sends the first
 * request. Each answer arrives in showMarkets, where page 1 replaces the list and later pages
 * append to it. requestMarkets builds every group request from groupIds, sortOption, filterStore's
 * currency ids and currentPage. The location sort runs a permission check, a settings check and
 * location updates, then one coordinate search in searchNearbyMarkets.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.Sheets.SortSheet;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.adapter.SubCategoryAdapter;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.shopAround.ShopsAroundMapActivity;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.glide.slider.library.SliderLayout;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class SubCategoryFragment extends BaseFragment implements SubCategoryView, SubCategoryAdapter.MarketClickListener,
        ShowMsgCloseMarketSheet.MarketCloseListener, SortSheet.SortListener {

    @Inject
    com.bumptech.glide.RequestManager glideRequests;
    @BindString(R.string.filterByAlpha)
    String strAlpha;
    @BindString(R.string.filterByLocation)
    String strLocation;
    @BindString(R.string.sort)
    String strSort;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.slider)
    SliderLayout slider;
    @Inject
    ApiInterface apiInterface;
    private Markets selectedMarket;
    @BindString(R.string.category)
    String strCategory;
    @Inject
    CurrencyProvider filterStore;
    @BindString(R.string.subCategoryTitle)
    String strSubCategoryTitle;
    /**
     * Both request codes are 1. The settings dialog result arrives in onActivityResult and the
     * permission answer in onRequestPermissionsResult, so the two flows are told apart only by
     * which callback receives them.
     */
    final private int REQUEST_CHECK_SETTINGS = 1;
    final private int REQUEST_ACCESS_FINE_LOCATION_SEARCH = 1;
    /**
     * Rows currently shown, replaced on page 1 and appended to on later pages. onFavoriteToggled
     * indexes it with clickedPosition, so it must stay in step with the adapter's rows.
     */
    private List<Markets> markets;
    @BindString(R.string.tab3)
    String strTitle;
    private ProductGroup productGroup;
    private int groupId;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page sent by requestMarkets; it is reset to 1 before any reload that should replace
     * the list.
     */
    private int currentPage = 1;
    /**
     * Last page reported by the server's pagination. It is zero until the first response, so the
     * scroll listener asks for no page past 1 before then.
     */
    private int lastPage;
    /**
     * Set by the scroll listener when it fires and cleared in showMarkets, so one scroll burst
     * asks for at most one page.
     */
    private boolean isLoading = false;
    /**
     * Holds strAlpha, strLocation or strSort, and is null until a sort is picked. requestMarkets
     * sends an alphabetical sort only when it equals strAlpha, and sortBy passes it to the sheet
     * as the current choice.
     */
    private String sortOption;
    private SubCategoryPresenter presenter;
    private SubCategoryAdapter adapter;
    private LatLng currentLatLng;
    private LocationCallback locationCallback;
    private Location lastLocation;
    private com.google.android.gms.location.LocationRequest locationRequest;
    /**
     * Row index of the last favorite tap, read back when the toggle response arrives; only the
     * latest tap is remembered.
     */
    private int clickedPosition;
    private String[] locationPermissions;
    private FragmentActivity hostActivity;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Group filter for requestMarkets; it holds the one group id from the "list" argument or stays
     * empty.
     */
    private List<Integer> groupIds = new ArrayList<>();
    /**
     * Status filter used only by the nearby search; initViews sets it to the single id 1.
     */
    private List<Integer> statusIds = new ArrayList<>();
    /**
     * Settings check built once in initLocationServices; startLocationUpdates attaches listeners
     * to it on each call.
     */
    private com.google.android.gms.tasks.Task<LocationSettingsResponse> settingsTask;
    private io.reactivex.disposables.Disposable busDisposable;
    private ProgressDialog progressDialog;
    @BindView(R.id.layoutSlider)
    LinearLayout layoutSlider;
    @BindView(R.id.progressBar)
    View loading;
    @BindView(R.id.rvSubCategory)
    RecyclerView rvSubCategory;

    /**
     * Called at the end of initViews; it does nothing here.
     */
    public void onFragmentReady() {

    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Keeps the activity as hostActivity, which the rest of the class uses for resources,
        // dialogs, permissions and navigation.
        return hostActivity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subservice_category;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public void onFavoriteChanged(int pos, Markets markets) {
        // Stored before the call so onFavoriteToggled knows which row to update, because the
        // response is not matched back by market id.
        clickedPosition = pos;
        presenter.setFavorite(markets.getId());
    }

    @Override
    public void showMarkets(MarketAdvanceSearch productsResponse) {
        // A response with null results changes nothing, and isLoading keeps its value.
        if (productsResponse.getResults() != null) {
            if (productsResponse.getResults().getPagination() != null) {
                // Example: last_page 3 lets the scroll listener request pages 2 and 3.
                lastPage = productsResponse.getResults().getPagination().getLast_page();
            }

            isLoading = false;
            if (currentPage == 1) {
                // Page 1 with markets hides the empty view and swaps in the new list. Page 1 with
                // none shows the empty state but leaves the old rows in markets.
                if (productsResponse.getResults() != null && productsResponse.getResults().getMarkets() != null && productsResponse.getResults().getMarkets().size() > 0) {
                    showEmptyState(2);
                    // The old list is cleared, then the field points at the response's own list,
                    // which later pages append to.
                    markets.clear();
                    markets = productsResponse.getResults().getMarkets();
                    adapter.setItems(markets);
                } else {
                    showEmptyState(0);
                }

            } else {
                // Later pages extend both the field and the adapter so that positions in markets
                // match adapter rows.
                markets.addAll(productsResponse.getResults().getMarkets());
                adapter.appendItems(productsResponse.getResults().getMarkets());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("onActivityResult", ": " + requestCode);

        switch (requestCode) {

            // Result of the location settings dialog started in startLocationUpdates.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Settings now allow location, so updates start, and the callback from
                        // createLocationCallback runs the nearby search on the first fix.
                        requestLocationUpdates();

                        break;
                    case Activity.RESULT_CANCELED:
                        // Closes the wait dialog shown by startLocationUpdates and reverts the
                        // sort label.
                        progressDialog.dismiss();
                        sortOption = strSort;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Every mode first makes the empty view visible, and only mode 2 hides it again. Mode 1 leaves
     * the list's visibility unchanged, and any other value just shows the empty view.
     */
    private void showEmptyState(int mode) {// 0 = no data, 1 = no internet, 2 = show the list
        empty_view.setVisibility(View.VISIBLE);
        switch (mode) {
            case 0:
                rvSubCategory.setVisibility(View.GONE);
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(hostActivity.getResources().getString(R.string.marketEmpty));
                break;

            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(hostActivity.getResources().getString(R.string.nointernet));
                break;

            case 2:
                rvSubCategory.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                break;

        }


    }

    /**
     * Adds one text slide with the given image URL and caption to the slider. initViews passes an
     * empty slug and id for each group image.
     */
    private void addSliderImage(String url, String slug, String id) {

        com.glide.slider.library.slidertypes.BaseSliderView textSliderView = new com.glide.slider.library.slidertypes.TextSliderView(hostActivity);
        textSliderView
                .image(url)
                .description(slug)
                .setOnSliderClickListener(slider -> {

                    for (int i = 0; i < markets.size(); i++) {

                        if (!id.isEmpty() && markets.get(i).getId() == Integer.parseInt(id)) {

                        }

                    }

                });


        textSliderView.setProgressBarVisible(true);

        slider.addSlider(textSliderView);


    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(hostActivity, rvSubCategory, message);
    }

    public void requestMarkets() {
        // Example: with sortOption equal to strAlpha and currentPage 2, the request carries
        // SORT_ALPHABETICAL, the search sort order, a group filter from groupIds, a currency
        // filter from filterStore and page 2. Any other sortOption sends an empty sort field.
        presenter.loadMarkets(new ProductListRequest("", strAlpha.equals(sortOption) ? AppConstants.SORT_ALPHABETICAL : "", AppConstants.SEARCH_SORT_ORDER, new ProductListRequest.ProductFilters(new Filters(groupIds, AppConstants.FILTER_FIELD, AppConstants.FILTER_OPERATOR), new Filters(filterStore.getCurrencyIds(), AppConstants.FILTER_FIELD, AppConstants.FILTER_OPERATOR)), currentPage));
    }


    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(hostActivity, rvSubCategory, hostActivity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void hideLoading() {
        // The null checks let these run after unbind has cleared the view field.
        if (loading != null)
            loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (loading != null)
            loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(SubCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    private void createLocationCallback() {
        // Each fix stores the latest location and runs the nearby search. searchNearbyMarkets then
        // removes this callback, so one request leads to one search.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                lastLocation = locationResult.getLastLocation();
                Log.d("onLocationResult", ": " + lastLocation);

                searchNearbyMarkets();

            }
        };
    }


    @OnClick(R.id.txtMap)
    void cvLocation() {
        // Opens the map of shops around the user.
        ActivityNavigator.startActivityWithTransition(hostActivity, ShopsAroundMapActivity.class, false);
    }


    @Override
    public void onFavoriteToggled(FavoriteMarketResponse favoriteMarketResponse) {
        if (favoriteMarketResponse.getResults() != null) {
            // Updates only the favorite flag of the remembered row and redraws that row, then
            // shows the server's user message as given.
            markets.get(clickedPosition).setIs_favorite(favoriteMarketResponse.getResults().getMarket_is_favorite());
            adapter.notifyItemChanged(clickedPosition);
            SnackbarUtils.showSnackbar(hostActivity, rvSubCategory, "" + favoriteMarketResponse.getUser_message());
        }
    }

    @OnClick(R.id.txtFilter)
    void filterCategory() {
        // Opens the category picker with the category group and status ids from AppConstants.
        openFragment(CategoryFragment.newInstance(AppConstants.CATEGORY_GROUP_ID, AppConstants.CATEGORY_STATUS_ID, strCategory));

    }

    private void openFragment(Fragment fragment) {
        try {
            // Any exception while showing the fragment is caught and dropped, so the current
            // screen stays as it is.
            navigator.showFragment(fragment);
        } catch (Exception e) {

        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // This path is reached only after the permission check in ensureLocationPermission, hence
        // the lint suppression.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void stopLocationUpdates() {
        // Removes the callback, so no further searches run until the location sort is chosen
        // again.
        fusedLocationClient.removeLocationUpdates(locationCallback);


    }

    @Override
    public void onMarketCloseConfirm(Markets market) {
        // Confirming in the close-market sheet opens the market detail screen.
        ActivityNavigator.startActivityWithMarket(hostActivity, MarketDetailParentActivity.class, false, market, market.getTitle());

    }

    @Override
    public void onMarketClick(Markets market) {
        // A tap on a market first shows the close-market sheet with this fragment as its listener;
        // the detail screen opens only from onMarketCloseConfirm.
        ShowMsgCloseMarketSheet showMsgCloseMarketSheet = ShowMsgCloseMarketSheet.newInstance(market, this);
        showMsgCloseMarketSheet.show(hostActivity.getSupportFragmentManager(), showMsgCloseMarketSheet.getTag());

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void releaseResources() {
        if (busDisposable != null) {
            // Ends the Rx bus subscription made in initViews so that no reload runs afterwards.
            busDisposable.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        // Runs on both hiding and showing, and resets the toolbar to the generic title, which
        // replaces the group name set in initViews.
        navigator.setToolbar(strTitle, false);

    }

    @Override
    public void onMarketSelect(Markets market) {
        // Copies the listed fields into the one reused selectedMarket. Fields not copied keep the
        // values of an earlier selection or the defaults of a new Markets.
        selectedMarket.setBrief_description(market.getBrief_description());
        selectedMarket.setId(market.getId());
        selectedMarket.setPhone(market.getPhone());
        selectedMarket.setTitle(market.getTitle());
        selectedMarket.setFollowers_count(market.getFollowers_count());
        selectedMarket.setIs_favorite(market.getIs_favorite());
        selectedMarket.setProducts_count(market.getProducts_count());
        selectedMarket.setIs_open(market.getIs_open());
        ActivityNavigator.startActivityWithMarket(hostActivity, MarketDetailParentActivity.class, false, selectedMarket, market.getTitle());


    }


    @OnClick(R.id.txtSort)
    void sortBy() {
        // Passes true and the current sortOption to the sheet; the user's choice returns in
        // onSortSelected.
        SortSheet sortSheet = SortSheet.newInstance(true, sortOption, this);
        sortSheet.show(hostActivity.getSupportFragmentManager(), sortSheet.getTag());
    }

    @Override
    public void onSortSelected(String option) {
        // The option is matched against two fixed label strings, and any other value does nothing.
        // The first label selects the location sort and the second the alphabetical one.
        switch (option) {
            case "نزدیک ترین":
                // The location sort only sets the label here. The search runs once permission,
                // settings and a location fix are in place.
                sortOption = strLocation;

                ensureLocationPermission();
                break;


            case "براساس حروف الفبا":
                sortOption = strAlpha;
                // Starts again from page 1; requestMarkets sends the alphabetical sort with every page.
                currentPage = 1;
                requestMarkets();
                break;


        }
    }

    private void initLocationServices() {

        // The returned service is discarded; the location comes from the fused provider below.
        hostActivity.getSystemService(Context.LOCATION_SERVICE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(hostActivity);
        locationRequest = com.google.android.gms.location.LocationRequest.create();
        // Updates every 10 seconds and no faster than every 5 seconds; both values are in
        // milliseconds.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        locationRequest.setPriority(100);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Checks once whether the device settings meet this request; the outcome is read in
        // startLocationUpdates.
        settingsTask = LocationServices.getSettingsClient(hostActivity).checkLocationSettings(builder.build());

        locationPermissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };


        // Must run here so that locationCallback exists before any request or removal of updates
        // uses it.
        createLocationCallback();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.onStart in onResume.
        presenter.onFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        switch (requestCode) {
            // Matches REQUEST_ACCESS_FINE_LOCATION_SEARCH, the code used in
            // requestLocationPermissions.
            case 1: {
                // Only the first grant result is checked. A denial drops the location sort back to
                // the plain sort label.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableLocationUpdates();
                }
                else {
                    sortOption = strSort;
                }
                return;
            }
        }


    }

    private void requestLocationPermissions() {
        // Asks only for the permissions not yet granted. If both are granted, nothing is requested
        // and no result callback follows.
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(hostActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    REQUEST_ACCESS_FINE_LOCATION_SEARCH);
        }

    }


    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        // Wait dialog for the location sort. A back press or an outside touch dismisses it without
        // stopping the location request.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(hostActivity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Runs before any sort choice so that the client, request, settings task and callback
        // exist when startLocationUpdates needs them.
        initLocationServices();

        // Clears slides left from an earlier view so that group images are not added twice.
        slider.removeAllSliders();
        layoutManager = new LinearLayoutManager(hostActivity);
        rvSubCategory.setLayoutManager(layoutManager);
        rvSubCategory.setHasFixedSize(true);
        rvSubCategory.setItemViewCacheSize(1);
        rvSubCategory.setDrawingCacheEnabled(true);
        rvSubCategory.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new SubCategoryAdapter(hostActivity, glideRequests);
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        rvSubCategory.setAdapter(adapter);


        if (getArguments() != null) {
            // The "list" argument is set by newInstanceForGroup. newInstance leaves it out, which
            // leads to the else branch.
            productGroup = org.parceler.Parcels.unwrap(getArguments().getParcelable("list"));
            if (productGroup != null) {
                navigator.setToolbar(productGroup.getName(), true);
                groupId = productGroup.getId();
                groupIds.clear();
                groupIds.add(groupId);
                statusIds.clear();
                statusIds.add(1);


                if (productGroup.getImages() != null) {
                    for (int i = 0; i < productGroup.getImages().size(); i++) {
                        addSliderImage(productGroup.getImages().get(i).getPath(), "", "");

                    }
                }
                // Hides the slider when the group has no images.
                layoutSlider.setVisibility(productGroup.getImages() == null || productGroup.getImages().size() <= 0 ? View.GONE : View.VISIBLE);


            } else {
                // Sets the generic title and leaves groupIds empty, so the group filter in
                // requestMarkets is an empty list.
                int group_id = getArguments().getInt("int");
                int status = getArguments().getInt("int2");
                navigator.setToolbar(strTitle, false);
                groupIds.clear();
                statusIds.clear();
                statusIds.add(1);
            }


            // The first load runs only when arguments exist. A fragment without arguments shows
            // nothing until a sort choice triggers a request.
            requestMarkets();
        }
        // Any Boolean event reloads from page 1, but only when a group id is set, so
        // fragments built without a group ignore these events.
        busDisposable = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((go) -> {
            if (go instanceof Boolean && presenter != null) {
                if (groupIds != null && groupIds.size() > 0) {
                    currentPage = 1;
                    requestMarkets();
                }
            }
        });

        // Loads the next page once the end of the list is reached
        rvSubCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite their names, these hold the count of attached rows, the total row count
                // and the first visible position.
                int firstVisibleItem = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();
                int lastCompleteVisible = layoutManager.findFirstVisibleItemPosition();


                if (!isLoading) {
                    // Example: 6 attached rows starting at position 14 of 20 give 20 >= 20, so
                    // with currentPage 1 and lastPage 3 page 2 is requested. The position check
                    // skips the -1 returned when no row is visible.
                    if ((firstVisibleItem + lastCompleteVisible) >= lastVisibleItem && lastCompleteVisible >= 0) {
                        isLoading = true;
                        if (currentPage < lastPage) {
                            currentPage++;
                            requestMarkets();

                        }
                    }
                }


            }

        });
        onFragmentReady();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // The dialog stays shown until searchNearbyMarkets gets a location or the settings dialog
        // is cancelled.
        progressDialog.show();
        // A task that has already finished calls newly added listeners right away. Both listeners
        // are tied to hostActivity, and each call adds another pair.
        settingsTask.addOnSuccessListener(hostActivity, locationSettingsResponse -> {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            Log.d("startLocationUpdates", "addOnSuccessListener: " + lastLocation);
            // On a first run lastLocation is still null, so this does nothing and the search waits
            // for the callback. Later runs search at once with the previous fix.
            searchNearbyMarkets();

        });

        settingsTask.addOnFailureListener(hostActivity, e -> {
            Log.d("startLocationUpdates", "addOnFailureListener: " + e);

            // The failure is cast to ApiException. For RESOLUTION_REQUIRED the system settings
            // dialog is started, and any other code is ignored here.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Show the settings dialog; its result arrives in onActivityResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Started from the fragment so that the result returns to this fragment's
                        // onActivityResult under REQUEST_CHECK_SETTINGS.
                        startIntentSenderForResult(rae.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sie) {
                        // Ignore the error.
                    }
                    break;
            }
        });
    }

    private void enableLocationUpdates() {
        startLocationUpdates();
    }

    private void searchNearbyMarkets() {

        // Without a fix nothing happens, and the dialog and location updates stay active.
        if (lastLocation != null) {
            currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

            Log.d("sendLocation", ": " + currentLatLng);


            progressDialog.dismiss();
            stopLocationUpdates();
            // The nearby search filters by status ids and not by group. It has no page number, so
            // currentPage is reset to 1 for its results to replace the list.
            currentPage = 1;
            // Latitude and longitude take the place of the group and sort fields. Unlike in
            // requestMarkets, the currency filter here carries no operator.
            presenter.loadMarkets(new ProductListRequest(currentLatLng.latitude, currentLatLng.longitude, new ProductListRequest.ProductFilters(null, null, null,
                    null,
                    null,
                    new Filters(filterStore.getCurrencyIds(), AppConstants.FILTER_FIELD, null),
                    new Filters(statusIds, AppConstants.STATUS_FIELD, AppConstants.FILTER_OPERATOR))));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with presenter.onFinish in onPause.
        presenter.onStart();

    }


    private void ensureLocationPermission() {
        // Permissions are requested only when both fine and coarse location are denied; with
        // either one granted, updates start directly.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestLocationPermissions();
        } else {
            enableLocationUpdates();
        }
    }

    public SubCategoryFragment() {
        // Created here so that markets and selectedMarket are non-null before any view or callback
        // reads them.
        markets = new ArrayList<>();
        selectedMarket = new Markets();
    }

    @Override
    public void injectDependencies() {
        FragmentActivity activity = getActivity();
        ((App) Objects.requireNonNull(activity).getApplication()).getComponent().injectSubCategoryFragment(this);
        presenter = new SubCategoryPresenterImpl(hostActivity, this, SubCategoryInteractorImpl.getInstance(apiInterface));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Stores statusId under "int", groupId under "int2" and the title under "String", with no
     * "list" parcel, so initViews takes the branch without a group.
     */
    public static SubCategoryFragment newInstance(int groupId, int statusId, String title) {
        SubCategoryFragment frgSubCategory = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("int", statusId);
        args.putInt("int2", groupId);
        args.putString("String", title);
        frgSubCategory.setArguments(args);
        return frgSubCategory;
    }

    public static SubCategoryFragment newInstanceForGroup(ProductGroup productGroup) {
        SubCategoryFragment frgSubCategory = new SubCategoryFragment();
        Bundle args = new Bundle();
        // Wrapped with Parceler; initViews unwraps it from the same "list" key.
        args.putParcelable("list", org.parceler.Parcels.wrap(productGroup));
        frgSubCategory.setArguments(args);
        return frgSubCategory;
    }

}
