/*
 * Invite presenter: a load call plus the onStart and onFinish methods from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface InvitePresenter extends LoadingCallback {
    void loadInviteInfo();
}
