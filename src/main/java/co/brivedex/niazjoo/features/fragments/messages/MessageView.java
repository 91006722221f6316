/*
 * Callbacks a notifications presenter uses to drive the message screen; through ResultCallback the
 * view also receives its presenter via setPresenter.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import co.brivedex.niazjoo.Models.Messages.Messages;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface MessageView extends ResultCallback<NotificationsPresenter> {
    void showLoading();

    void hideLoading();

    void showMessages(Messages messages);

    void showError(String error);

    void showServerError();
}
