/*
 * Callbacks the invite presenter drives; setPresenter comes from ResultCallback.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import co.brivedex.niazjoo.data.invite.InviteFriend;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface InviteView extends ResultCallback<InvitePresenter> {
    void showInviteInfo(InviteFriend data);

    void showMessage(String message);
    void showLoadError();
}
