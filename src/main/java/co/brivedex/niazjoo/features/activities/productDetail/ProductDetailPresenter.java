package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.mvp.LoadingCallback;

/**
 * request method for product detail
 */
public interface ProductDetailPresenter extends LoadingCallback {

    /**
     * Add this product to favorite list
     * @param productId product id to add
     */
    void addProductToFavorites(int productId);

    /**
     * Add this market to favorite list
     * @param marketId market id to add
     */
    void addMarketToFavorites(int marketId);

    /**
     * Load product's detail
     * @param productId product id to load its detail
     */
    void loadProductDetail(int productId);
}
