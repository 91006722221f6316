/*
 * Presenter contract: the LoadingCallback lifecycle plus one call that reloads the conversation
 * list.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ConversationPresenter extends LoadingCallback {

    void refreshConversations();


}
