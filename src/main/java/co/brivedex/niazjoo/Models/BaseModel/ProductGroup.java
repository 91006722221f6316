/*
 * Holds one group as read from JSON, with each field bound to its key by @SerializedName. The BEAN
 * mode of @Parcel means the group is parcelled through its getter and setter pairs. The tree can
 * be read two ways: as nested children lists or as the flat all_children list. Each entry in
 * either list is itself a ProductGroup with the same shape.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

import java.util.List;

/**
 * A product or market group (category).
 */
@Parcel(Parcel.Serialization.BEAN)
public class ProductGroup {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("images")
    @Expose
    private List<Images> images;

    /**
     * This is a plain int, so a missing key leaves it at 0. It is a count sent with the group;
     * nothing here derives it from the size of children.
     */
    @SerializedName("direct_children_count")
    @Expose
    private int direct_children_count;

    @SerializedName("markets_count")
    @Expose
    private int markets_count;

    // The direct child groups.
    @SerializedName("children")
    @Expose
    private List<ProductGroup> children;

    // Every group below, as one flat list (load_all_children_flat).
    @SerializedName("all_children")
    @Expose
    private List<ProductGroup> all_children;

    /**
     * Reflective JSON deserialization and BEAN parcelling both need this public no-argument
     * constructor. Fields absent from the JSON stay null, or 0 for the ints.
     */
    public ProductGroup() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public int getDirect_children_count() {
        return direct_children_count;
    }

    public void setDirect_children_count(int direct_children_count) {
        this.direct_children_count = direct_children_count;
    }

    public int getMarkets_count() {
        return markets_count;
    }

    public void setMarkets_count(int markets_count) {
        this.markets_count = markets_count;
    }

    public List<ProductGroup> getChildren() {
        return children;
    }

    public void setChildren(List<ProductGroup> children) {
        this.children = children;
    }

    /**
     * Returns the list as received, which is null when the key was absent, so callers must check
     * before iterating.
     */
    public List<ProductGroup> getAll_children() {
        return all_children;
    }

    public void setAll_children(List<ProductGroup> all_children) {
        this.all_children = all_children;
    }
}
