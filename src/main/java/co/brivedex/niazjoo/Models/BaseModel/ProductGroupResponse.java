/*
 * Gson target for a product-group reply: "results" maps to ProductGroupResults, whose
 * "parent_group" key fills a ProductGroup; a key absent from the JSON leaves its getter returning
 * null.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductGroupResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private ProductGroupResults results;

    public ProductGroupResults getResults() {
        return results;
    }


    public static class ProductGroupResults {

        @SerializedName("parent_group")
        @Expose
        private ProductGroup parentGroup;

        public ProductGroup getParentGroup() {
            return parentGroup;
        }
    }

}
