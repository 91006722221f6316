/*
 * Wraps the order-status list response. The status fields come from BaseResponse, and results
 * holds a nested StatusResults whose order_statuses key carries the list of OrderStatus.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the order statuses.
 */
public class Statuses extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Statuses.StatusResults results;

    public Statuses.StatusResults getResults() {
        return results;
    }

    public static class StatusResults {

        @SerializedName("order_statuses")
        @Expose
        private List<OrderStatus> order_statuses;

        public List<OrderStatus> getOrder_statuses() {
            return order_statuses;
        }
    }
}
