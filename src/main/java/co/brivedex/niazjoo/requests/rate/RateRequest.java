/*
 * Request body that Gson writes when an order is rated: a list of per-item rates under "rates" and
 * a free-text "comment"; each item carries an order detail id and a rate.
 */
package co.brivedex.niazjoo.requests.rate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of rating an order: a rate per ordered product and a comment.
 */
public class RateRequest {

    @SerializedName("rates")
    @Expose
    private List<RateItem> rates;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show in
     * the body; a null list or comment stays null.
     */
    public static RateRequest createRequest(List<RateItem> rates, String comment) {
        RateRequest request = new RateRequest();
        request.rates = rates;
        request.comment = comment;
        return request;
    }

    public static class RateItem {

        @SerializedName("order_detail_id")
        @Expose
        private int order_detail_id;

        @SerializedName("rate")
        @Expose
        private int rate;

        /**
         * No range check is made on the rate here.
         */
        public RateItem(int order_detail_id, int rate) {
            this.order_detail_id = order_detail_id;
            this.rate = rate;
        }
    }
}
