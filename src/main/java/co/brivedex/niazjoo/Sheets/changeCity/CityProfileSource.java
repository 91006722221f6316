/*
 * Source of the profile update for a given city and state, returned as an Observable.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.Models.profile.Profile;

import io.reactivex.Observable;

public interface CityProfileSource {
    Observable<Profile> fetchCityProfile(int cityId, int stateId);
}
