package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;

import f.c.l_2;

public interface ConversationDataSource
{

    /**
     * Source of the conversation list. The repository forwards this to
     * ApiInterface.getConversation().
     */
    l_2<ChatConversations> loadConversations();

}
