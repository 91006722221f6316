/*
 * Callbacks the product presenter uses to report loading, results, server messages and failed
 * requests to the screen.
 */
package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ProductView extends ResultCallback<ProductPresenter> {

    void showMessage(String message);

    void onPageRequestFailed();

    void hideLoadingState();

    void showLoadingState();

    void showSearchResult(ProductAdvanceSearch model);

}
