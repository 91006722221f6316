/*
 * Group-loading contract the parent fragment calls; results go back through ParentGroupView.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ParentGroupPresenter extends LoadingCallback {
    void loadGroups(GroupRequest groupRequest);


}
