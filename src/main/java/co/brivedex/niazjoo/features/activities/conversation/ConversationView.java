/*
 * Callbacks the conversation presenter drives: list results, a server message, a generic error and
 * the loading spinner.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ConversationView extends ResultCallback<ConversationPresenter> {

    void showConversations(ChatConversations chatConversations);

    void showMessage(String message);

    void showError();

    void hideLoading();

    void showLoading();

}
