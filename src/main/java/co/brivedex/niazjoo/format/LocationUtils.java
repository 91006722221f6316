/*
 * Static helpers for Google Maps and location: checking that Google Play Services can be used,
 * animating or reading the map camera, and asking the user to turn location on. The methods keep
 * no state, so each call stands alone and they can be called in any order.
 */
package co.brivedex.niazjoo.format;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import co.brivedex.niazjoo.R;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {

    /**
     * بررسی در دسترس بودن Google Play Services
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // A result of 0 is ConnectionResult.SUCCESS. Any other code means Play Services is
        // missing, outdated or disabled, and false is returned whether or not a dialog was shown.
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                // Only errors the user can resolve get the library's error dialog, with 9000
                // passed as its request code.
                googleAPI.getErrorDialog(activity, result, 9000).show();
            }
            return false;
        }
        return true;
    }

    /**
     * حرکت دوربین به موقعیت مشخص با زوم ۱۵
     */
    public static void moveCameraTo(GoogleMap googleMap, LatLng location) {
        try {
            // Animates over 12 milliseconds with no completion callback. Runtime exceptions, such
            // as one from a null map, are printed and swallowed rather than thrown.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15), 12, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * دریافت مرکز فعلی دوربین
     */
    public static LatLng getCameraLatLng(GoogleMap googleMap) {
        if (googleMap != null) {
            // Copies the camera target's latitude and longitude into a new LatLng. A null map
            // yields null, so callers must null-check the result.
            return new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
        }
        return null;
    }

    /**
     * دیالوگ فعال‌سازی GPS
     */
    public static void showLocationDisabledDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.noLocationFoundTitle));
        builder.setMessage(context.getResources().getString(R.string.noLocationFound));
        // The positive button opens the system location settings screen. The negative button only
        // cancels the dialog and leaves location off.
        builder.setPositiveButton(context.getResources().getString(R.string.turnOnLocation), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        });
        builder.setNegativeButton(context.getResources().getString(R.string.turnOffLocation), (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
