/*
 * Callbacks the product presenter uses to drive the list fragment: the spinner, snackbars and each
 * loaded page through showProducts.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ProductListView extends ResultCallback<ProductListPresenter> {

    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

    void showProducts(ProductAdvanceSearch productListItems);

}
