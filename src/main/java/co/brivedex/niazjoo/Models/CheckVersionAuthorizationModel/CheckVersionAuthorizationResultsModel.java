/*
 * Carries the answer of the version and authorization check: the invalid-token flag, the login
 * flag, and update info nested as Update and then its android model. Gson fills it from the JSON
 * keys. Parceler's BEAN mode copies it through the getters and setters, which
 * CheckVersionAuthorizationResultsModel$$Parcelable calls in the order token flag, login flag,
 * update.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * Results of the version and authorization check. The flags are ints (1 = yes).
 */
@Parcel(Parcel.Serialization.BEAN)
public class CheckVersionAuthorizationResultsModel {

    /**
     * The int fits AuthorizationChecker.isInvalidFirebaseToken, which counts only 1 as true. 0, 2
     * or a missing key all read as no.
     */
    @SerializedName("is_invalid_firebase_token")
    @Expose
    private int is_invalid_firebase_token;

    @SerializedName("user_login")
    @Expose
    private int user_login;

    @SerializedName("update")
    @Expose
    private CheckVersionAuthorizationResultsModel.Update update;

    /**
     * The parcel wrapper's read creates the object here and then fills it through the setters.
     */
    public CheckVersionAuthorizationResultsModel() {
    }

    public int getIs_invalid_firebase_token() {
        return is_invalid_firebase_token;
    }

    public void setIs_invalid_firebase_token(int is_invalid_firebase_token) {
        this.is_invalid_firebase_token = is_invalid_firebase_token;
    }

    public int getUser_login() {
        return user_login;
    }

    public void setUser_login(int user_login) {
        this.user_login = user_login;
    }

    public CheckVersionAuthorizationResultsModel.Update getUpdate() {
        return update;
    }

    public void setUpdate(CheckVersionAuthorizationResultsModel.Update update) {
        this.update = update;
    }

    /**
     * Update info per platform.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Update {

        @SerializedName("android")
        @Expose
        private CheckVersionAuthorizationAndroidModel android;

        /**
         * Update is static and has a public no-argument constructor, so its wrapper can create it
         * without an outer instance.
         */
        public Update() {
        }

        public CheckVersionAuthorizationAndroidModel getAndroid() {
            return android;
        }

        public void setAndroid(CheckVersionAuthorizationAndroidModel android) {
            this.android = android;
        }
    }
}
