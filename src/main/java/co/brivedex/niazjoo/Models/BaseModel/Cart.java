/*
 * Gson model of the basket response: the BaseResponse status fields plus a results object holding
 * pagination and a CartBase.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the basket details.
 */
public class Cart extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Cart.CartResults results;

    public Cart.CartResults getResults() {
        return results;
    }

    /**
     * Static nested, so Gson can create it without an enclosing Cart instance.
     */
    public static class CartResults {

        @SerializedName("pagination")
        @Expose
        private Pagination pagination;

        @SerializedName("cart")
        @Expose
        private CartBase cart;

        public Pagination getPagination() {
            return pagination;
        }

        public CartBase getCart() {
            return cart;
        }
    }
}
