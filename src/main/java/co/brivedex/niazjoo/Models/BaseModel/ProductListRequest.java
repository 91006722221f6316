/*
 * Request body for listing products, which Gson writes under the annotated snake_case keys, with a
 * nested ProductFilters block sent as "basic_filters". Each constructor sets perPage from
 * AppConstants.PER_PAGE and fills a different subset of the other fields. Anything a constructor
 * skips keeps its Java default, so page, loadGroup, loadProducts, groupDepth and calcDistance go
 * out as 0, lat and lng as 0.0, and the strings stay null. Pick the constructor whose filled
 * fields match the query being sent.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import co.brivedex.niazjoo.common.constants.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListRequest {

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    @SerializedName("per_page")
    @Expose
    private int perPage;

    @SerializedName("basic_filters")
    @Expose
    private ProductFilters basicFilters;

    @SerializedName("calc_distance")
    @Expose
    private int calcDistance;

    @SerializedName("sort_by")
    @Expose
    private String sortBy;

    @SerializedName("sort_order")
    @Expose
    private String sortOrder;

    @SerializedName("load_group")
    @Expose
    private int loadGroup;

    @SerializedName("load_products")
    @Expose
    private int loadProducts;

    @SerializedName("group_depth")
    @Expose
    private int groupDepth;

    @SerializedName("search_key")
    @Expose
    private String searchKey;

    @SerializedName("page")
    @Expose
    private int page;

    /**
     * Location query: takes the coordinates and filters, sets calcDistance to 1, and takes sort
     * field and order from the nearby constants; page stays 0, so no page number is chosen.
     */
    public ProductListRequest(double lat, double lng, ProductListRequest.ProductFilters basicFilters) {
        this.lat = lat;
        this.lng = lng;
        this.perPage = AppConstants.PER_PAGE;
        this.basicFilters = basicFilters;
        calcDistance = 1;
        sortBy = AppConstants.NEARBY_SORT_BY;
        sortOrder = AppConstants.NEARBY_SORT_ORDER;

    }

    /**
     * Group-browsing query: the caller passes the load and depth ints directly. No sort, search
     * key or coordinates are set, so lat and lng stay 0.0.
     */
    public ProductListRequest(int loadGroup, int loadProducts, int groupDepth, ProductFilters basicFilters) {
        this.loadGroup = loadGroup;
        this.loadProducts = loadProducts;
        this.groupDepth = groupDepth;
        this.basicFilters = basicFilters;
        this.perPage = AppConstants.PER_PAGE;

    }


    /**
     * Search query that always sets loadGroup to 1 and carries the caller's page number; sortBy
     * and sortOrder stay null.
     */
    public ProductListRequest(String searchKey, ProductFilters basicFilters, int loadProducts, int groupDepth, int page) {
        this.searchKey = searchKey;
        this.loadGroup = 1;
        this.loadProducts = loadProducts;
        this.groupDepth = groupDepth;
        this.basicFilters = basicFilters;
        this.perPage = AppConstants.PER_PAGE;
        this.page = page;
    }


    /**
     * Search with a caller-chosen sort field but the order fixed to
     * AppConstants.SEARCH_SORT_ORDER; page and loadProducts stay 0.
     */
    public ProductListRequest(String searchKey, String sortBy, ProductFilters productFilters) {

        this.searchKey = searchKey;
        this.sortBy = sortBy;
        this.sortOrder = AppConstants.SEARCH_SORT_ORDER;
        this.perPage = AppConstants.PER_PAGE;
        this.basicFilters = productFilters;

    }

    /**
     * Like the sorted search above, but with an explicit order and page, and with loadProducts
     * forced to 1.
     */
    public ProductListRequest(String searchKey, String sortBy, String sortOrder, ProductFilters productFilters, int page) {

        this.searchKey = searchKey;
        this.sortOrder = sortOrder;
        this.sortBy = sortBy;
        this.perPage = AppConstants.PER_PAGE;
        this.basicFilters = productFilters;
        this.loadProducts = 1;
        this.page = page;

    }

    /**
     * Filters-only query: just the filters and page size are set.
     */
    public ProductListRequest(ProductFilters basicFilters) {
        this.basicFilters = basicFilters;
        this.perPage = AppConstants.PER_PAGE;
    }

    /**
     * Filters plus a sort field; sortOrder is left null.
     */
    public ProductListRequest(String sortBy, ProductListRequest.ProductFilters basicFilters) {
        this.sortBy = sortBy;
        this.perPage = AppConstants.PER_PAGE;
        this.basicFilters = basicFilters;

    }

    /**
     * Filter block in which every entry is a Filters object and any field not passed stays null.
     * Because all parameters share one type, the overloads differ only by count, and position
     * alone decides which field gets which value. For example, two arguments set groupId then
     * cityId, while three set specialOffer, groupId and cityId, so marketId is only set by forms
     * with four or more.
     */
    public static class ProductFilters {

        @SerializedName("market_id")
        @Expose
        private Filters marketId;

        @SerializedName("special_offer")
        @Expose
        private Filters specialOffer;

        @SerializedName("group_id")
        @Expose
        private Filters groupId;

        @SerializedName("city_id")
        @Expose
        private Filters cityId;

        @SerializedName("is_offer")
        @Expose
        private Filters isOffer;

        @SerializedName("is_selected")
        @Expose
        private Filters isSelected;

        @SerializedName("is_bookmarked")
        @Expose
        private Filters isBookmarked;

        @SerializedName("distance")
        @Expose
        private Filters distance;


        /**
         * Four-value form; isOffer, isSelected, isBookmarked and distance stay null.
         */
        public ProductFilters(Filters marketId, Filters specialOffer, Filters groupId, Filters cityId) {
            this.marketId = marketId;
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.cityId = cityId;

        }

        /**
         * Adds isOffer to the four-value form.
         */
        public ProductFilters(Filters marketId, Filters specialOffer, Filters groupId, Filters isOffer, Filters cityId) {
            this.marketId = marketId;
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.isOffer = isOffer;
            this.cityId = cityId;

        }

        /**
         * Drops marketId, so only specialOffer, groupId and cityId are set.
         */
        public ProductFilters(Filters specialOffer, Filters groupId, Filters cityId) {
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.cityId = cityId;

        }

        /**
         * Sets only groupId and cityId.
         */
        public ProductFilters(Filters groupId, Filters cityId) {
            this.groupId = groupId;
            this.cityId = cityId;

        }

        /**
         * City-only filter.
         */
        public ProductFilters(Filters cityId) {
            this.cityId = cityId;

        }

        /**
         * Six-value form adding isBookmarked; distance and isSelected stay null.
         */
        public ProductFilters(Filters marketId, Filters specialOffer, Filters groupId, Filters isOffer, Filters isBookmarked, Filters cityId) {
            this.marketId = marketId;
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.isOffer = isOffer;
            this.isBookmarked = isBookmarked;
            this.cityId = cityId;

        }

        /**
         * Seven-value form adding distance; cityId comes before distance in the parameter list.
         */
        public ProductFilters(Filters marketId, Filters specialOffer, Filters groupId, Filters isOffer, Filters isBookmarked, Filters cityId,Filters distance) {
            this.marketId = marketId;
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.isOffer = isOffer;
            this.isBookmarked = isBookmarked;
            this.distance=distance;
            this.cityId = cityId;

        }

        /**
         * Full form setting all eight filters, with isSelected as the last parameter.
         */
        public ProductFilters(Filters marketId, Filters specialOffer, Filters groupId, Filters isOffer, Filters isBookmarked, Filters cityId,Filters distance, Filters isSelected) {
            this.marketId = marketId;
            this.specialOffer = specialOffer;
            this.groupId = groupId;
            this.isOffer = isOffer;
            this.isBookmarked = isBookmarked;
            this.distance=distance;
            this.isSelected=isSelected;
            this.cityId = cityId;
        }
    }

}
