package co.brivedex.niazjoo.common.constants;

import com.google.android.gms.maps.model.LatLng;

/**
 * Fixed values shared by the screens: paging, retries, sort fields and the keys and operators of
 * the list filters sent to the server.
 */
public class AppConstants {

    // Times a failed request is resubscribed before its error is shown.
    public static final int RETRY_COUNT = 3;
    public static final int PER_PAGE = 20;

    // Map centre when no location is known: Tehran.
    public static final LatLng DEFAULT_LOCATION = new LatLng(35.6892, 51.3890);

    // Intent extra holding an order id.
    public static final String ORDER_ID = "order_id";

    // Values of is_favorite / is_bookmarked when set.
    public static final int FAVORITE_ON = 1;
    public static final int BOOKMARKED = 1;

    // Group types of CategoryFragment.
    public static final int GROUP_TYPE_PRODUCT = 1;
    public static final int GROUP_TYPE_MARKET = 2;

    // CategoryFragment.newInstance(type, parent id) of the shop tab, the product filter and the
    // market filter; parent id 0 is the top level.
    public static final int SHOP_CATEGORY_TYPE = GROUP_TYPE_PRODUCT;
    public static final int SHOP_CATEGORY_ID = 0;
    public static final int CATEGORY_TYPE = GROUP_TYPE_PRODUCT;
    public static final int CATEGORY_MODE = 0;
    public static final int CATEGORY_GROUP_ID = GROUP_TYPE_MARKET;
    public static final int CATEGORY_STATUS_ID = 0;

    // SubCategoryFragment.newInstance(group id, status id) of the services tab: all groups, active.
    public static final int SERVICES_CATEGORY_TYPE = 0;
    public static final int SERVICES_CATEGORY_ID = 1;

    // Sort fields and orders.
    public static final String SORT_BY = "created_at";
    public static final String SORT_ORDER = "desc";
    public static final String SORT_ALPHABETICAL = "title";
    public static final String SORT_PRICE = "price";
    public static final String SORT_COMMISSION = "discount";
    public static final String DEFAULT_ORDER = "asc";
    public static final String DEFAULT_SORT_FIELD = "title";
    public static final String DEFAULT_SORT_TYPE = "asc";
    public static final String SEARCH_SORT_ORDER = "asc";
    public static final String NEARBY_SORT_BY = "distance";
    public static final String NEARBY_SORT_ORDER = "asc";
    public static final String BIG_SALE_GROUP = "sales_count";
    public static final String SUGGESTION_GROUP = "is_suggested";

    // Filter keys: the field the ids of a Filters are matched against.
    public static final String FILTER_KEY = "id";
    public static final String FILTER_FIELD = "id";
    public static final String FILTER_TYPE = "id";
    public static final String GROUP_FILTER_KEY = "market_id";
    public static final String CATEGORY_FIELD = "group_id";
    public static final String CITY_FIELD = "city_id";
    public static final String STATUS_FIELD = "status_id";
    public static final String FAVORITE_FILTER_FIELD = "is_bookmarked";
    public static final String MARKET_FILTER_FIELD = "city_id";
    public static final String all_shop = "city_id";
    public static final String category = "distance";

    // Filter operators.
    public static final String FILTER_OPERATOR = "in";
    public static final String FILTER_CONDITION = "in";
    public static final String ACTIVE_VALUE = "in";
    // Distance at most the given value.
    public static final String service_relation = "<=";

    // Key and operator of the city filter of product search and market search.
    public static final String DEFAULT_FILTER_MIN = "city_id";
    public static final String DEFAULT_FILTER_MAX = "in";
    public static final String FILTER_FROM = "city_id";
    public static final String FILTER_TO = "in";
}
