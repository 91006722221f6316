/*
 * Holds one order as Gson builds it from JSON. The @SerializedName keys bind JSON properties to
 * fields, and plain getters and setters expose them to the app and to OrderList$$Parcelable, which
 * copies every field to and from a Parcel. Nested values such as address, market, status, comment,
 * payment type and user are other model types, and order_details becomes a list of OrderDetail.
 * Prices, the discount and the creation time are kept as strings and are not parsed here.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {


    /**
     * The JSON key is user_description, not description, so the field and getter names differ from
     * the name in the JSON.
     */
    @SerializedName("user_description")
    @Expose
    private String description;


    @SerializedName("order_status")
    @Expose
    private OrderStatus order_status;


    @SerializedName("address")
    @Expose
    private AddressModel address;


    /**
     * status and pay_type share the Literal type, and the parcel wrapper handles both through
     * Literal$$Parcelable.
     */
    @SerializedName("status")
    @Expose
    private Literal status;

    @SerializedName("market_description")
    @Expose
    private String market_description;

    @SerializedName("manager_description")
    @Expose
    private String manager_description;

    @SerializedName("comment")
    @Expose
    private OrderComment comment;


    @SerializedName("total_received_points")

    @Expose
    private int total_received_points;


    @SerializedName("total_discount")

    @Expose
    private String total_discount;


    /**
     * total_count is a double while the price totals are strings; the parcel wrapper uses
     * writeDouble and readDouble to keep that type.
     */
    @SerializedName("total_count")

    @Expose
    private double total_count;


    /**
     * Prices are kept as text, so any arithmetic on them needs the caller to parse them first.
     */
    @SerializedName("total_price")
    @Expose
    private String total_price;


    @SerializedName("payable_price")
    @Expose
    private String payable_price;


    @SerializedName("pay_type")
    @Expose
    private Literal pay_type;


    @SerializedName("created_at")

    @Expose
    private String created_at;


    /**
     * Bound to the plural key order_details; Gson leaves it null when the key is absent, and the
     * parcel wrapper sends that null as -1.
     */
    @SerializedName("order_details")
    @Expose
    private List<OrderDetail> order_detail;


    @SerializedName("tracking_code")
    @Expose
    private String tracking_code;


    /**
     * As a primitive, id stays 0 when the JSON has no id key, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("id")
    @Expose
    private int id;


    @SerializedName("market")
    @Expose
    private Markets market;


    @SerializedName("user")
    @Expose
    private User user;

    private int rate;



    /**
     * Getters and setters only return and assign; lists and nested objects are shared by
     * reference, so changes made through a returned list affect this order.
     */
    public AddressModel getAddress() {
        return address;
    }

    public OrderComment getComment() {
        return comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getManager_description() {
        return manager_description;
    }

    public Markets getMarket() {
        return market;
    }

    public String getMarket_description() {
        return market_description;
    }

    public List<OrderDetail> getOrder_detail() {
        return order_detail;
    }

    public OrderStatus getOrder_status() {
        return order_status;
    }

    public Literal getPay_type() {
        return pay_type;
    }

    public String getPayable_price() {
        return payable_price;
    }

    public int getRate() {
        return rate;
    }

    public Literal getStatus() {
        return status;
    }

    public double getTotal_count() {
        return total_count;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getTotal_received_points() {
        return total_received_points;
    }

    public String getTracking_code() {
        return tracking_code;
    }

    public User getUser() {
        return user;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public void setComment(OrderComment comment) {
        this.comment = comment;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManager_description(String manager_description) {
        this.manager_description = manager_description;
    }

    public void setMarket(Markets market) {
        this.market = market;
    }

    public void setMarket_description(String market_description) {
        this.market_description = market_description;
    }

    public void setOrder_detail(List<OrderDetail> order_detail) {
        this.order_detail = order_detail;
    }

    public void setOrder_status(OrderStatus order_status) {
        this.order_status = order_status;
    }

    public void setPay_type(Literal pay_type) {
        this.pay_type = pay_type;
    }

    public void setPayable_price(String payable_price) {
        this.payable_price = payable_price;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStatus(Literal status) {
        this.status = status;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTotal_received_points(int total_received_points) {
        this.total_received_points = total_received_points;
    }

    public void setTracking_code(String tracking_code) {
        this.tracking_code = tracking_code;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
