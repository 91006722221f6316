/*
 * Gson model of the app index response: results bundles the signed-in User with the wallet credit
 * as an int. OtpCode also builds a Results by hand, setting only the user, so its credit stays 0.
 */
package co.brivedex.niazjoo.data.menu;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the app index: the signed-in user and the wallet credit.
 */
public class AppMenu extends BaseResponse {

    @SerializedName("results")
    @Expose
    private AppMenu.Results results;

    public AppMenu.Results getResults() {
        return results;
    }

    public static class Results {

        @SerializedName("user")
        @Expose
        private User user;

        // The wallet balance.
        @SerializedName("credit")
        @Expose
        private int credit;

        public User getUser() {
            return user;
        }

        /**
         * The only setter here. It lets a Results be assembled outside Gson, while credit keeps
         * its default 0.
         */
        public void setUser(User user) {
            this.user = user;
        }

        public int getCredit() {
            return credit;
        }
    }
}
