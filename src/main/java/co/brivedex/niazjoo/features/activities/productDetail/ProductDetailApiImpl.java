/*
 * Singleton that forwards each ProductDetailApi call unchanged to the matching ApiInterface
 * method.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;

import io.reactivex.Observable;

/**
 * implement of request method for product detail
 */
public class ProductDetailApiImpl implements ProductDetailApi {

    private static ProductDetailApiImpl instance = null;
    private static ApiInterface apiInterface;

    private ProductDetailApiImpl() {

    }

    /**
     * Only the first call stores apiService; every later call returns the same instance and
     * ignores its argument, so the first service supplied is used for the life of the process.
     */
    public static ProductDetailApiImpl getInstance(ApiInterface apiService) {
        if (instance == null) {
            apiInterface = apiService;
            instance = new ProductDetailApiImpl();
        }
        return instance;
    }


    @Override
    public Observable<ProductBookmarkResponse> addProductToFavorite(int ProductId) {
        return apiInterface.addProductToFav(ProductId);
    }

    @Override
    public Observable<FavoriteMarketResponse> addFavoriteMarket(int marketId) {

        return apiInterface.addFavoriteMarket(marketId);
    }

    @Override
    public Observable<ProductResponse> getProductDetail(int ID) {
        return apiInterface.getProductDetail(ID);
    }


}
