/*
 * Request body for loading product groups, which Gson writes under the annotated snake_case keys.
 * One constructor asks for the groups under a parent id. The other asks for a flat load of all
 * children, narrowed by a GroupFilters block of market and product-presence filters. Fields a
 * constructor does not touch keep their Java defaults, so the ints go out as 0 and searchKey stays
 * null.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupRequest {

    @SerializedName("parent_id")
    @Expose
    private int parentId;

    @SerializedName("group_depth")
    @Expose
    private int groupDepth;

    @SerializedName("load_all_children_flat")
    @Expose
    private int loadAllChildrenFlat;

    @SerializedName("basic_filters")
    @Expose
    private GroupFilters basicFilters;

    @SerializedName("search_key")
    @Expose
    private String searchKey;

    @SerializedName("load_products")
    @Expose
    private int loadProducts;

    @SerializedName("load_group")
    @Expose
    private int loadGroup;

    @SerializedName("filter_group_check_children")
    @Expose
    private int filterGroupCheckChildren;

    /**
     * Depth is fixed at 1 here, while the flat-load flag and the basicFilters block stay at 0 and
     * null.
     */
    public GroupRequest(int parentId) {
        this.parentId = parentId;
        this.groupDepth = 1;
    }

    /**
     * Sets the flat-load flag to 1; parentId and groupDepth stay 0.
     */
    public GroupRequest(GroupRequest.GroupFilters basicFilters) {
        loadAllChildrenFlat = 1;
        this.basicFilters = basicFilters;
    }

    public static class GroupFilters {
        @SerializedName("group_id")
        @Expose
        private Filters groupId;

        @SerializedName("market_id")
        @Expose
        private Filters marketId;

        @SerializedName("has_product")
        @Expose
        private Filters hasProduct;

        public GroupFilters(Filters marketId, Filters hasProduct) {
            this.marketId = marketId;
            this.hasProduct = hasProduct;
        }
    }

}
