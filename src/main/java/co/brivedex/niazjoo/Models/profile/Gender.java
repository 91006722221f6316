package co.brivedex.niazjoo.Models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A gender choice: from the profile options and inside a user.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Gender {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    public Gender() {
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

    // The gender spinner shows the title
    @Override
    public String toString() {
        return title;
    }
}
