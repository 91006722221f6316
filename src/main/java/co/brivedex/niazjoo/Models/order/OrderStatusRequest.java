/*
 * Holds a page number and a Filters value under the key order_status_id, both set only by the
 * constructor, for Gson to write as JSON.
 */
package co.brivedex.niazjoo.Models.order;

import co.brivedex.niazjoo.Models.BaseModel.Filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusRequest {

    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("order_status_id")
    @Expose
    private Filters order_status_id;


    public OrderStatusRequest(int page, Filters order_status_id) {
        this.order_status_id = order_status_id;
        this.page = page;
    }

}
