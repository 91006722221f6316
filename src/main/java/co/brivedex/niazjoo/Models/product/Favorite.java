/*
 * Gson model for a response extending BaseResponse whose results object carries a list of Markets
 * and an int count. A separate static Delivery_cost class holds a from and to int pair. The
 * matching $$Parcelable wrappers copy these fields through the accessors, so any new field must be
 * handled there as well.
 */
package co.brivedex.niazjoo.Models.product;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.Markets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Favorite extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public static class Results {

        @SerializedName("count")
        @Expose
        private int count;
        /**
         * Initialised to null, so when the JSON lacks a markets key, getMarkets returns null
         * rather than an empty list.
         */
        @SerializedName("markets")
        @Expose
        private List<Markets> markets = null;

        public int getCount() {
            return count;
        }

        public List<Markets> getMarkets() {
            return markets;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMarkets(List<Markets> markets) {
            this.markets = markets;
        }
    }


    public static class Delivery_cost {

        @SerializedName("from")
        @Expose
        private int from;
        @SerializedName("to")
        @Expose
        private int to;

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }
    }

}
