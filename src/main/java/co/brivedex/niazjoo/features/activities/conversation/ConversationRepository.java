/*
 * Process-wide singleton that serves conversations straight from ApiInterface.getConversation. The
 * ApiInterface is stored in a static field on the first getInstance call only. Later calls return
 * the same instance and ignore the argument they pass, so every activity shares the first injected
 * interface.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;

import io.reactivex.Observable;

public class ConversationRepository implements ConversationDataSource {

    private static ApiInterface apiInterface;
    private static ConversationRepository instance;

    private ConversationRepository() {
    }

    public static ConversationRepository getInstance(ApiInterface apiInterface1) {
        if (instance == null) {
            apiInterface = apiInterface1;
            instance = new ConversationRepository();
        }
        return instance;
    }

    @Override
    public Observable<ChatConversations> loadConversations() {

        return apiInterface.getConversation();
    }

}
