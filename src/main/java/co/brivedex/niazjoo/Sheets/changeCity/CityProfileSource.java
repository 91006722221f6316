package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.Models.profile.Profile;

import f.c.l_2;

/**
 * Sends the chosen city and province ids and emits the resulting Profile.
 */
public interface CityProfileSource {
    l_2<Profile> fetchCityProfile(int cityId, int stateId);
}
