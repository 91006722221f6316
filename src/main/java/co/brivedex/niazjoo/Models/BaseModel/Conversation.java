/*
 * One row of the conversation list read from JSON: an id, a title, an avatar url and the last
 * message as a nested ChatMessage.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat conversation.
 */
public class Conversation {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("last_message")
    @Expose
    private ChatMessage last_message;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Null when the JSON has no last_message.
     */
    public ChatMessage getLast_message() {
        return last_message;
    }
}
