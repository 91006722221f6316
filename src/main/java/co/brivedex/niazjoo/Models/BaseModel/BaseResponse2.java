package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists cities, found under results then cities.
 */
public class BaseResponse2 extends BaseResponse {

    @SerializedName("results")
    @Expose
    private BaseResponse2.CityResults results;

    public BaseResponse2.CityResults getResults() {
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
