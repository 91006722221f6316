/*
 * Wraps the profile response. results pairs the User with complete_options, whose gender list
 * gives the choices the edit form offers. Both levels come from Gson and stay null when their keys
 * are missing.
 */
package co.brivedex.niazjoo.Models.profile;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the user profile with the choices the edit form offers.
 */
public class Profile extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Profile.ProfileResults results;

    public Profile.ProfileResults getResults() {
        return results;
    }

    public static class ProfileResults {

        @SerializedName("user")
        @Expose
        private User user;

        /**
         * Holds the choices, not the user's own values; the user's gender is the one inside User.
         */
        @SerializedName("complete_options")
        @Expose
        private Profile.CompleteOptions complete_options;

        public User getUser() {
            return user;
        }

        public Profile.CompleteOptions getComplete_options() {
            return complete_options;
        }
    }

    public static class CompleteOptions {

        @SerializedName("gender")
        @Expose
        private List<Gender> gender;

        /**
         * Each Gender here has the same id and title shape as the one in User, so a form can match
         * the user's gender to a choice by id.
         */
        public List<Gender> getGender() {
            return gender;
        }
    }
}
