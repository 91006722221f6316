/*
 * Describes one line of an order: the product, quantity and rate, price and total price, discount
 * figures, tax figures and received points. Gson maps every field from the JSON key in its
 * @SerializedName, and OrderDetail$$Parcelable reads and writes each field through these accessors
 * in its own fixed order.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("product")
    @Expose
    private Products product;
    /**
     * A double, so a quantity can be fractional, while id, tax and tax_amount are ints.
     */
    @SerializedName("count")
    @Expose
    private double count;
    @SerializedName("rate")
    @Expose
    private double rate;
    /**
     * price, total_price, discount and discount_amount are strings held as sent. Nothing here
     * turns them into numbers, so any arithmetic requires the caller to parse them first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total_price")
    @Expose
    private String total_price;
    /**
     * A double kept exactly as received; no rounding happens in this class.
     */
    @SerializedName("received_points")
    @Expose
    private double received_points;
    /**
     * tax and tax_amount are ints, so Gson needs whole numbers under these keys, while the
     * discount pair stays textual.
     */
    @SerializedName("tax")
    @Expose
    private int tax;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("tax_amount")
    @Expose
    private int tax_amount;
    @SerializedName("discount_amount")
    @Expose
    private String discount_amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public double getReceived_points() {
        return received_points;
    }

    public void setReceived_points(double received_points) {
        this.received_points = received_points;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(int tax_amount) {
        this.tax_amount = tax_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

}
