/*
 * Callbacks through which the presenter shows loading, search results, a server message or a
 * server error, plus a hook for the pagination state.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.mvp.ResultCallback;

/*
         Interface between the search fragment and its presenter
*/

public interface SearchProductView extends ResultCallback<SearchProductPresenter> {

    void onLastPage();

    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

    void showSearchResults(ProductAdvanceSearch response);
}
