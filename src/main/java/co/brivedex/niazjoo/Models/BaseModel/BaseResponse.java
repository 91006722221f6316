/*
 * Status fields that Gson fills from the @SerializedName keys of a response; response types such
 * as Cart extend this class to add their own results. developer_message is parsed alongside
 * user_message.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status fields every response carries. success is 1 when the call went through; user_message
 * is the text to show the user.
 */
public class BaseResponse {

    @SerializedName("success")
    @Expose
    private int success;

    @SerializedName("user_message")
    @Expose
    private String user_message;

    @SerializedName("developer_message")
    @Expose
    private String developer_message;

    /**
     * Kept for Gson, which uses a no-argument constructor when one exists.
     */
    public BaseResponse() {
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getUser_message() {
        return user_message;
    }

    public void setUser_message(String user_message) {
        this.user_message = user_message;
    }

    public String getDeveloper_message() {
        return developer_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }
}
