package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;

import f.c.l_2;

/**
 * request method for product detail
 */
public interface ProductDetailApi {

    l_2<ProductBookmarkResponse> addProductToFavorite(int ProductId);

    l_2<FavoriteMarketResponse> addFavoriteMarket(int marketId);

    /**
     * ID is the product id that the presenter receives in loadProductDetail.
     */
    l_2<ProductResponse> getProductDetail(int ID);
}
