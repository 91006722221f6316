/*
 * Gson target for a market reply: "results" maps to MarketResults and its "market" key to Markets;
 * a missing key leaves the matching getter returning null.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private MarketResults results;

    public MarketResults getResults() {
        return results;
    }

    public static class MarketResults {

        @SerializedName("market")
        @Expose
        private Markets market;

        public Markets getMarket() {
            return market;
        }
    }


}
