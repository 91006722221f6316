/*
 * Presenter contract for the message screen: one load call plus onStart and onFinish from
 * LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface NotificationsPresenter extends LoadingCallback {
    void loadNotifications();
}
