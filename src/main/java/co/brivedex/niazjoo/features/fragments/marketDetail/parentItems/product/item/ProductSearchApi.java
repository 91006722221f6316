package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import f.c.l_2;

/**
 * Loads one page of products for a request built by MarketDetailProductListFragment.
 */
public interface ProductSearchApi {


    l_2<ProductAdvanceSearch> fetchProducts(ProductListRequest productListRequest);

}
