/*
 * Process-wide CityProfileSource that forwards each city and state change to
 * ApiInterface.updateCityProfile and returns its Observable as is.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.profile.Profile;

import io.reactivex.Observable;

public class CityProfileRemoteSource implements CityProfileSource {
    private static CityProfileRemoteSource instance;
    private static ApiInterface apiInterface;

    /**
     * Private, so every instance comes from getInstance.
     */
    private CityProfileRemoteSource() {
    }

    // Only the ApiInterface passed on the first call is kept
    public static CityProfileRemoteSource getInstance(ApiInterface apiInterface1) {
        if (instance == null) {
            apiInterface = apiInterface1;
            instance = new CityProfileRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<Profile> fetchCityProfile(int cityId, int stateId) {
        // Arguments pass through unchanged, city first.
        return apiInterface.updateCityProfile(cityId, stateId);
    }
}
