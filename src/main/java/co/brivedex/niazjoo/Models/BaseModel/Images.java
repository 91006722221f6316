/*
 * Holds one image as read from JSON. Bean getters and setters let the parcel wrapper rebuild it.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * One image of a market or product; path is its url.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Images {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("path")
    @Expose
    private String path;

    public Images() {
    }

    /**
     * Sets only the path, so the id stays 0.
     */
    public Images(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
