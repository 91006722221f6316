/*
 * The chat network operations the presenter depends on: fetch a conversation and send a message,
 * each returned as an RxJava Observable of the server's response.
 */
package co.brivedex.niazjoo.features.activities.chat;

import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;

import io.reactivex.Observable;

public interface ChatService {
    Observable<Chat> getChatList(SupportRequest supportRequest);

    Observable<SendChat> sendChatToWorker(SupportMessageRequest supportMessageRequest);
}
