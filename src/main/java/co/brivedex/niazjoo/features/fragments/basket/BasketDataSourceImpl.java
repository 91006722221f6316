/*
 * Lazy singleton that forwards each basket request straight to the API interface, adding no
 * caching, threading or error handling of its own.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.product.ProductListRequest;

import io.reactivex.Observable;

public class BasketDataSourceImpl implements BasketDataSource {


    private static BasketDataSourceImpl instance;
    private static ApiInterface apiInterface;

    private BasketDataSourceImpl() {
    }

    /**
     * The API interface is captured only on the first call. Later calls ignore their argument and
     * return the first instance, which stays bound to that first interface.
     */
    public static BasketDataSourceImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            BasketDataSourceImpl.apiInterface = apiInterface;
            instance = new BasketDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<Cart> getBasket(ProductListRequest productListRequest) {

        return apiInterface.getBasketDetail(
                productListRequest
        );

    }
}
