/*
 * Holds one user notification as received in JSON, with Gson mapping each key to the field of the
 * same name and Parceler's BEAN mode copying it through the accessors. Equality and hashing depend
 * only on id, so the other fields play no part when instances are compared.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * One message (notification) of the user.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Notifications {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    // HTML text.
    @SerializedName("brief")
    @Expose
    private String brief;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    public Notifications() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    // Two messages are the same when their ids are (MessagesAdapter diffs lists by this)
    @Override
    public boolean equals(Object o) {
        // The instanceof test makes equals return false for null or other types. Two objects with
        // id 7 but different titles still count as equal.
        return o instanceof Notifications && ((Notifications) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id as the hash keeps hashCode consistent with equals: equal ids always give
        // equal hashes.
        return id;
    }
}
