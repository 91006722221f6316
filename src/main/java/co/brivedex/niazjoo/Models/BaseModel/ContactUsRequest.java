/*
 * Contact-us request body that Gson serializes from its two private fields.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a contact-us message: its subject and text.
 */
public class ContactUsRequest {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The body is fixed at construction and has no getters or setters.
     */
    public ContactUsRequest(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
