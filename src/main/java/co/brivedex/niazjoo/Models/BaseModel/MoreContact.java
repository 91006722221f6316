/*
 * Holds one extra contact entry, with a description, a title held as a Literal object and a value.
 * Gson fills each field from the JSON key in its @SerializedName, and MoreContact$$Parcelable
 * copies all three fields through these accessors.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreContact {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("contact_title")
    @Expose
    private Literal contact_title;
    @SerializedName("value")
    @Expose
    private String value;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Literal getContact_title() {
        return contact_title;
    }

    public void setContact_title(Literal contact_title) {
        this.contact_title = contact_title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
