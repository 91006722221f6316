/*
 * Request body carrying a message text, which Gson writes under the annotated keys. Each
 * constructor sets the message plus just one of conversation id, market id or support flag. The
 * other two values are left at 0 or false.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportMessageRequest {

    @SerializedName("conversation_id")
    @Expose
    private int conversationId;

    @SerializedName("support")
    @Expose
    private boolean support;

    @SerializedName("market_id")
    @Expose
    private int marketId;

    @SerializedName("message")
    @Expose
    private String message;

    public SupportMessageRequest(int conversationId, String message) {
        this.conversationId = conversationId;
        this.message = message;
    }

    public SupportMessageRequest(String message, int marketId) {
        this.message = message;
        this.marketId = marketId;
    }

    public SupportMessageRequest(String message, boolean support) {
        this.message = message;
        this.support = support;
    }
}
