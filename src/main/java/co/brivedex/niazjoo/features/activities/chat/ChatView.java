/*
 * Keeps list loading and message sending apart: each has its own result callback and its own pair
 * of start and end hooks, while errors from either share showError and showServerError.
 */
package co.brivedex.niazjoo.features.activities.chat;

import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.mvp.ResultCallback;

/**
 * Callbacks from ChatPresenterImpl. setPresenter, inherited from ResultCallback, receives the
 * presenter.
 */
public interface ChatView extends ResultCallback<ChatPresenter> {
    void onMessageSent(SendChat sendChat);
    void showChatList(Chat chat);
    void showError(String message);
    void showServerError();
    void hideLoading();
    void showLoading();
    void onSendStart();
    void onSendEnd();
}
