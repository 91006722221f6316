/*
 * Maps a response shaped as results, then conversations. Callers read
 * getResults().getConversations(), and either level is null when the JSON leaves it out.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the chat conversations.
 */
public class ChatConversations extends BaseResponse {

    @SerializedName("results")
    @Expose
    private ChatConversations.ConversationResults results;

    public ChatConversations.ConversationResults getResults() {
        return results;
    }

    public static class ConversationResults {

        /**
         * Each entry carries its own last message for a list row.
         */
        @SerializedName("conversations")
        @Expose
        private List<Conversation> conversations;

        public List<Conversation> getConversations() {
            return conversations;
        }
    }
}
