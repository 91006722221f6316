/*
 * Gson target for a single-product reply: "results" maps to ProductResults and its "product" key
 * to Products; a missing key makes the matching getter return null.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private ProductResults results;

    public ProductResults getResults() {
        return results;
    }


    public static class ProductResults {

        @SerializedName("product")
        @Expose
        private Products product;

        public Products getProduct() {
            return product;
        }
    }

}
