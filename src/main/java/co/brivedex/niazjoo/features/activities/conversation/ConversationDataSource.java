/*
 * Supplies the conversation list to the presenter as an RxJava Observable, which
 * ConversationRepository fills from the API.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;

import io.reactivex.Observable;

public interface ConversationDataSource
{

    Observable<ChatConversations> loadConversations();

}
