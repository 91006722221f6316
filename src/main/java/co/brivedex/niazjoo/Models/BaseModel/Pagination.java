/*
 * Holds the current and last page numbers of a list response. Gson fills them from JSON and
 * Parceler BEAN mode copies them through the accessors.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * Paging info of a list response.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Pagination {

    /**
     * Both fields stay 0 if the JSON omits them. Nothing here enforces current_page <= last_page.
     */
    @SerializedName("current_page")
    @Expose
    private int current_page;

    @SerializedName("last_page")
    @Expose
    private int last_page;

    public Pagination() {
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
