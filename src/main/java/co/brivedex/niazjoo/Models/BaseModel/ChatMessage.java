/*
 * Holds one chat message as read from JSON, with read-only getters.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message.
 */
public class ChatMessage {

    // "me" or "other".
    @SerializedName("the_side")
    @Expose
    private String the_side;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A raw string that is never parsed here; any date handling happens wherever it is displayed.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getThe_side() {
        return the_side;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
