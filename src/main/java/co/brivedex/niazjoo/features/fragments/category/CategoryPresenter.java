/*
 * Defines the presenter's one request, which loads the groups under a parent, together with the
 * lifecycle callbacks inherited from LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface CategoryPresenter extends LoadingCallback {

    void loadGroups(GroupRequest groupRequest);


}
