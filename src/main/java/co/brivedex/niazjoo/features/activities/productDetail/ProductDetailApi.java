/*
 * Declares the three network calls the product detail screen makes, each returning an RxJava
 * Observable: bookmarking a product, bookmarking a market, fetching product details.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;

import io.reactivex.Observable;

/**
 * request method for product detail
 */
public interface ProductDetailApi {

    Observable<ProductBookmarkResponse> addProductToFavorite(int ProductId);

    Observable<FavoriteMarketResponse> addFavoriteMarket(int marketId);

    Observable<ProductResponse> getProductDetail(int ID);
}
