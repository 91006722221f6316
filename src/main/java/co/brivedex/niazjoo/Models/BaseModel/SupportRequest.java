/*
 * Request body that Gson writes with a conversation id, a support flag and a market id. Each
 * constructor fills only the values it takes, so the rest go out as 0 or false.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportRequest {

    @SerializedName("conversation_id")
    @Expose
    private int conversationId;

    @SerializedName("support")
    @Expose
    private boolean support;

    @SerializedName("market_id")
    @Expose
    private int marketId;

    public SupportRequest(int conversationId) {
        this.conversationId = conversationId;
    }


    public SupportRequest(boolean support) {
        this.support = support;
    }

    public SupportRequest(boolean support, int marketId) {
        this.support = support;
        this.marketId = marketId;
    }
}
