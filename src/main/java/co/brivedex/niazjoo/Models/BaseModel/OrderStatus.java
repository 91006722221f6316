/*
 * Holds an order status from JSON: an int id plus title and color strings. Gson maps keys to
 * fields and Parceler BEAN mode uses the accessors.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * An order status. color is a colour string for Color.parseColor, e.g. "#FF9800".
 */
@Parcel(Parcel.Serialization.BEAN)
public class OrderStatus {

    /**
     * Absent from the JSON, id stays 0 and the two strings stay null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("color")
    @Expose
    private String color;

    public OrderStatus() {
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

    public String getColor() {
        return color;
    }

    /**
     * The value is stored as given; nothing here parses or validates it.
     */
    public void setColor(String color) {
        this.color = color;
    }
}
