/*
 * Wraps the user-group response. Besides what BaseResponse carries, results holds a list of
 * UserGroupBase, each an id and a title, under the key user_groups.
 */
package co.brivedex.niazjoo.Models.profile;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the user groups under a parent group.
 */
public class UserGroup extends BaseResponse {

    @SerializedName("results")
    @Expose
    private UserGroup.UserGroupResults results;

    public UserGroup.UserGroupResults getResults() {
        return results;
    }

    public static class UserGroupResults {

        /**
         * Null when the key is absent and empty for an empty array, so both cases need handling.
         */
        @SerializedName("user_groups")
        @Expose
        private List<UserGroupBase> user_groups;

        public List<UserGroupBase> getUser_groups() {
            return user_groups;
        }
    }
}
