package co.brivedex.niazjoo.features.fragments.basket;

import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.product.ProductListRequest;

import f.c.l_2;

public interface BasketDataSource {
    /**
     * Fetches one page of the cart for the local rows in the request.
     */
    l_2<Cart> getBasket(ProductListRequest productListRequest);
}
