/*
 * Models a product search response: BaseResponse supplies the shared response fields, and Gson
 * fills results from the results key. Results in turn holds pagination, the product group and the
 * list of products.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductAdvanceSearch extends BaseResponse {
    @SerializedName("results")
    @Expose
    private Results results;


    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * Static, so Gson and the parcel wrapper can create it with new ProductAdvanceSearch.Results()
     * without an outer instance.
     */
    public static class Results
    {

        @SerializedName("paginate_for_products")
        @Expose
        private Pagination paginate_for_products;


        @SerializedName("group")
        @Expose
        private ProductGroup group;


        /**
         * Gson leaves this null when the products key is absent, and the parcel wrapper keeps that
         * null separate from an empty list.
         */
        @SerializedName("products")
        @Expose
        private List<Products> products;

        public ProductGroup getGroup() {
            return group;
        }

        public Pagination getPaginate_for_products() {
            return paginate_for_products;
        }

        public List<Products> getProducts() {
            return products;
        }

        public void setGroup(ProductGroup group) {
            this.group = group;
        }

        public void setPaginate_for_products(Pagination paginate_for_products) {
            this.paginate_for_products = paginate_for_products;
        }

        public void setProducts(List<Products> products) {
            this.products = products;
        }
    }


}
