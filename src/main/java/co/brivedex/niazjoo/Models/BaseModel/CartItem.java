/*
 * One basket line from JSON: a product and how many of it, with bean getters and setters so the
 * parcel wrapper can rebuild it.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * One product of a basket with its count.
 */
@Parcel(Parcel.Serialization.BEAN)
public class CartItem {

    @SerializedName("product")
    @Expose
    private Products product;

    /**
     * A double, so a fractional amount such as 1.5 keeps its fraction.
     */
    @SerializedName("count")
    @Expose
    private double count;

    public CartItem() {
    }

    public Products getProduct() {
        return product;
    }

    public void setProduct(Products product) {
        this.product = product;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
