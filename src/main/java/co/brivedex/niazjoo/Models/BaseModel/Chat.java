/*
 * Maps a response whose messages sit under results, then messages, so callers reach them through
 * getResults().getMessages(). Gson leaves either level null when it is absent.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the messages of a chat.
 */
public class Chat extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Chat.ChatResults results;

    public Chat.ChatResults getResults() {
        return results;
    }

    public static class ChatResults {

        @SerializedName("messages")
        @Expose
        private List<ChatMessage> messages;

        public List<ChatMessage> getMessages() {
            return messages;
        }
    }
}
