/*
 * Holds values set once through the constructor for Gson to write as JSON under the
 * @SerializedName keys. Gson reads the private fields directly, so the class needs no getters.
 */
package co.brivedex.niazjoo.Models.order;

import co.brivedex.niazjoo.Models.BaseModel.CartItem2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {

    @SerializedName("products")
    @Expose
    private List<CartItem2> products;
    @SerializedName("user_description")
    @Expose
    private String user_description;
    @SerializedName("market_id")
    @Expose
    private int market_id;
    @SerializedName("address_id")
    @Expose
    private int address_id;
    @SerializedName("pay_type")
    @Expose
    private int pay_type;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("delivery_time")
    @Expose
    private String delivery_time;


    /**
     * Arguments map to fields by position, and four of them are adjacent ints, so swapping two
     * still compiles. With Gson's default settings, a null user_description or delivery_time is
     * left out of the JSON.
     */
    public OrderRequest(List<CartItem2> products, String user_description, int market_id, int address_id, int pay_type, int type, String delivery_time) {
        this.products = products;
        this.user_description = user_description;
        this.market_id = market_id;
        this.address_id = address_id;
        this.pay_type = pay_type;
        this.type = type;
        this.delivery_time = delivery_time;
    }
}
