/*
 * Gson target for a region list: "results" maps to RegionResults, whose "regions" array becomes a
 * List of RegionBase, and getRegions returns it or null when the key is absent.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionResponse extends BaseResponse {
    @SerializedName("results")
    @Expose
    private RegionResults results;

    public RegionResults getResults() {
        return results;
    }

    public static class RegionResults {
        @SerializedName("regions")
        @Expose
        private List<RegionBase> regions;

        public List<RegionBase> getRegions() {
            return regions;
        }
    }
}
