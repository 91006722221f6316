/*
 * A lazily created singleton that passes both chat calls to the stored ApiInterface and returns
 * its observables unchanged.
 */
package co.brivedex.niazjoo.features.activities.chat;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;

import io.reactivex.Observable;

public class ChatApiService implements ChatService {

    private static ChatApiService instance = null;
    private static ApiInterface apiInterface;

    /**
     * Only the first call stores its api argument; later calls return the existing instance and
     * ignore theirs, so the service keeps using the first ApiInterface even if a later caller
     * passes another.
     */
    public static ChatApiService getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new ChatApiService();
        }
        return instance;
    }

    private ChatApiService() {
    }

    @Override
    public Observable<Chat> getChatList(SupportRequest supportRequest) {
        return apiInterface.getChatList(supportRequest);
    }

    @Override
    public Observable<SendChat> sendChatToWorker(SupportMessageRequest supportMessageRequest) {
        return apiInterface.sendChatToWorker(supportMessageRequest);
    }

}
