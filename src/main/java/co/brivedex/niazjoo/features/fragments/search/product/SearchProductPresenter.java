/*
 * Declares the search request call a view can make, plus the start and finish hooks inherited
 * through LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

/*
        Presenter that requests product search results
 */

public interface SearchProductPresenter extends LoadingCallback {
    void requestSearch(ProductListRequest requestBody);
}
