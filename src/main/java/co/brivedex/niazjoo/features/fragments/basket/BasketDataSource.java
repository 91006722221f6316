/*
 * Declares one call that turns a page request into an RxJava stream of the cart.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.product.ProductListRequest;

import io.reactivex.Observable;

public interface BasketDataSource {
    Observable<Cart> getBasket(ProductListRequest productListRequest);
}
