/*
 * Holds values for Gson to write as JSON under the keys page, per_page, market_id and products.
 * The constructor sets page and the CartItem2 list, and Gson reads the private fields directly.
 */
package co.brivedex.niazjoo.Models.product;

import co.brivedex.niazjoo.Models.BaseModel.CartItem2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListRequest {

    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("per_page")
    @Expose
    private int per_page;
    @SerializedName("market_id")
    @Expose
    private int market_id;
    @SerializedName("products")
    @Expose
    private List<CartItem2> products;

    public ProductListRequest(int page, List<CartItem2> products) {
        this.page = page;
        this.products = products;
    }
}
