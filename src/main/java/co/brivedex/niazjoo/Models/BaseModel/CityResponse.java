/*
 * Maps a city list response. Callers walk getResults().getCities(), and either level can be null
 * when the JSON lacks it.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists cities, found under results then cities.
 */
public class CityResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private CityResponse.CityResults results;

    public CityResponse.CityResults getResults() {
        return results;
    }

    public static class CityResults {

        @SerializedName("cities")
        @Expose
        private List<CityBase> cities;

        public List<CityBase> getCities() {
            return cities;
        }
    }
}
