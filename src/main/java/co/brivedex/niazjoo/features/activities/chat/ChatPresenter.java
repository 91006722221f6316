/*
 * The presenter contract for the chat screen: send one message or load one conversation, plus the
 * start and finish hooks from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.chat;

import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ChatPresenter extends LoadingCallback {
    void sendMessage(SupportMessageRequest s);

    void loadChatList(SupportRequest request);
}
