/*
 * Wraps the messages response. Besides what BaseResponse carries, results holds the notifications
 * list under the JSON keys results and notifications.
 */
package co.brivedex.niazjoo.Models.Messages;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the user's messages.
 */
public class Messages extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Messages.MessagesResults results;

    public Messages.MessagesResults getResults() {
        return results;
    }

    /**
     * Gson leaves results or notifications null when its key is absent, so a caller must check
     * both before using the list.
     */
    public static class MessagesResults {

        @SerializedName("notifications")
        @Expose
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }
}
