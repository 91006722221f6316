/*
 * Callbacks the group presenter uses to drive the fragment; setPresenter comes from ResultCallback
 * and is called by the presenter's constructor.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ParentGroupView extends ResultCallback<ParentGroupPresenter> {


    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

    void showGroups(ProductGroupResponse productGroupResponse);

}
