/*
 * Gson model: a BaseResponse subclass whose results object holds the int product_is_bookmarked,
 * exposed only through getters. Gson sets the private fields reflectively, so getResults returns
 * null when the JSON has no results key.
 */
package co.brivedex.niazjoo.Models.product;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductBookmarkResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private ProductBookmark results;

    public ProductBookmark getResults() {
        return results;
    }

    public static class ProductBookmark {

        @SerializedName("product_is_bookmarked")
        @Expose
        private int product_is_bookmarked;

        public int getProduct_is_bookmarked() {
            return product_is_bookmarked;
        }
    }
}
