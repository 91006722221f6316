/*
 * Lists the callbacks the presenter uses to drive the category screen: the loading state, a list
 * of groups, a server message or a generic error, along with what ResultCallback adds.
 */
package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface CategoryView extends ResultCallback<CategoryPresenter> {
    void showMessage(String msg);

    void showError();

    void hideLoading();

    void showLoading();

    void showGroups(ProductGroupResponse items);


}
