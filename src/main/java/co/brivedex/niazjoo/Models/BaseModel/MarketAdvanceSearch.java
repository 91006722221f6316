/*
 * Models a market search response as parsed by Gson: the fields it inherits from BaseResponse plus
 * a nested Results holding the matched markets and paging data.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketAdvanceSearch extends BaseResponse {
    @SerializedName("results")
    @Expose
    private MarketAdvanceSearch.Results results;

    public MarketAdvanceSearch.Results getResults() {
        return this.results;
    }

    public void setResults(MarketAdvanceSearch.Results results) {
        this.results = results;
    }


    /**
     * Being static lets Gson and the Parcel readers create it through its no-argument constructor
     * without an outer instance.
     */
    public static class Results {

        @SerializedName("markets")
        @Expose
        private List<Markets> markets;

        /**
         * The JSON key is "paginate" while the field is pagination; changing the annotation value
         * would leave this field null after parsing.
         */
        @SerializedName("paginate")
        @Expose
        private Pagination pagination;

        public List<Markets> getMarkets() {
            return markets;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setMarkets(List<Markets> markets) {
            this.markets = markets;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

    }
}
