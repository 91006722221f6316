/*
 * Gson model of the invite response: results holds the user's invite code and the share text, both
 * exposed through getters only.
 */
package co.brivedex.niazjoo.data.invite;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the invite screen: the user's invite code and the text to share.
 */
public class InviteFriend extends BaseResponse {

    @SerializedName("results")
    @Expose
    private InviteFriend.InviteResults results;

    public InviteFriend.InviteResults getResults() {
        return results;
    }

    public static class InviteResults {

        /**
         * These two fields carry no SerializedName, so Gson matches them by their Java names
         * inviteCode and inviteText, not by snake_case keys.
         */
        private String inviteCode;

        private String inviteText;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteText() {
            return inviteText;
        }
    }
}
