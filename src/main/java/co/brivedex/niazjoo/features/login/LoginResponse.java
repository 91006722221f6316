/*
 * Gson maps the JSON key "results" to a nested LoginResults that holds the "token" string and the
 * "user" object. The fields have only getters, so their values come from parsing.
 */
package co.brivedex.niazjoo.features.login;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of verifying the OTP code: the session token and the user.
 */
public class LoginResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no "results" key, so check it before reading the token or the
     * user.
     */
    @SerializedName("results")
    @Expose
    private LoginResponse.LoginResults results;

    public LoginResponse.LoginResults getResults() {
        return results;
    }

    public static class LoginResults {

        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("user")
        @Expose
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }
}
