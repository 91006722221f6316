/*
 * Holds a market's basket as it arrives in JSON: the items with their counts, the market they
 * belong to, a date and the totals. Gson fills each field by its serialized name. Parceler in BEAN
 * mode moves the basket between screens through the getter and setter pairs, so any field that
 * must survive that trip needs both.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

import java.util.List;

/**
 * The basket of one market. Money values are strings.
 */
@Parcel(Parcel.Serialization.BEAN)
public class CartBase {

    @SerializedName("items")
    @Expose
    private List<CartItem> items;

    @SerializedName("market")
    @Expose
    private Markets market;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Unlike the money fields this is a double, so a fractional count such as 2.5 keeps its
     * fraction.
     */
    @SerializedName("total_count")
    @Expose
    private double total_count;

    /**
     * Stays the text the server sent, so any arithmetic on it must parse it first.
     */
    @SerializedName("payable")
    @Expose
    private String payable;

    @SerializedName("total_discount")
    @Expose
    private String total_discount;

    @SerializedName("total_price")
    @Expose
    private String total_price;

    /**
     * The no-argument constructor lets Gson and bean-style reading build an empty instance before
     * the setters fill it.
     */
    public CartBase() {
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public Markets getMarket() {
        return market;
    }

    public void setMarket(Markets market) {
        this.market = market;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getTotal_count() {
        return total_count;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
