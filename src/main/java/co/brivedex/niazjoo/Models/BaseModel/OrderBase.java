/*
 * Models an order-list response: the status fields inherited from BaseResponse plus a Results
 * object that Gson fills from the "results" key. Results holds the pagination and the list of
 * orders, and a parcel wrapper exists for each level.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBase extends BaseResponse {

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

        @SerializedName("paginate")
        @Expose
        private Pagination paginate;
        @SerializedName("orders")
        @Expose
        private List<OrderList> orders = null;

        public Pagination getPaginate() {
            return paginate;
        }

        public void setPaginate(Pagination paginate) {
            this.paginate = paginate;
        }

        public List<OrderList> getOrders() {
            return orders;
        }

        public void setOrders(List<OrderList> orders) {
            this.orders = orders;
        }

    }
}
