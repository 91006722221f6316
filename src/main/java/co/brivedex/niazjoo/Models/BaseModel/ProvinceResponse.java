/*
 * Gson target for a province list: "results" maps to ProvinceResults, whose "provinces" array
 * becomes a List of ProvinceBase, and getProvinces returns that list or null if the key is
 * missing.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceResponse extends BaseResponse {
    @SerializedName("results")
    @Expose
    private ProvinceResults results;

    public ProvinceResults getResults() {
        return results;
    }

    public static class ProvinceResults {
        @SerializedName("provinces")
        @Expose
        private List<ProvinceBase> provinces;

        public List<ProvinceBase> getProvinces() {
            return provinces;
        }

    }
}
